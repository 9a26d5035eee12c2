/*
 * Checks each generated R constant against aapt dumps of target/resources.ap_. Each number must
 * appear with its package, type and field name in the resource table, and each id must be assigned
 * in the native icon layout. Needs aapt on the path and the archive already built.
 */
package com.example.mylibrary;

import static org.junit.Assert.assertTrue;

import com.velsavex.hcrsp.mi.BuildConfig;
import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
    private static String aapt(String... args) throws Exception {
        ProcessBuilder pb = new ProcessBuilder("aapt", "dump");
        pb.command().addAll(java.util.List.of(args));
        // Merging stderr means aapt error text lands in the returned dump instead of being lost.
        return new String(pb.redirectErrorStream(true).start().getInputStream().readAllBytes());
    }

    @Test
    public void everyIdNamesItsResourceAtItsNumber() throws Exception {
        String dump = aapt("resources", "target/resources.ap_");
        String layout = aapt("xmltree", "target/resources.ap_", "res/layout/native_icon_layout.xml");
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                // Zero-pads to eight hex digits to match the dump, so id 0x7f0a0001 gives
                // "0x7f0a0001 " followed by the package and type/name.
                String entry = String.format("0x%08x %s:%s/%s:", id, BuildConfig.APPLICATION_ID, type.getSimpleName(), field.getName());
                assertTrue(entry, dump.contains(entry));
                // Only id fields get the layout check.
                if (type == R.id.class) {
                    assertTrue(entry, layout.contains(String.format("android:id(0x010100d0)=@0x%08x", id)));
                }
            }
        }
    }
}
