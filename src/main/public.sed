1i<resources>
/class \w* {/{s/.*class \(\w*\) {.*/\1/;h}
/ int /{G;s/.* int \(\w*\) = \(0x\w*\);\n\(.*\)/<public type="\3" name="\1" id="\2" \/>/p}
$a</resources>
