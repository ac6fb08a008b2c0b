/*
 * Walks every nested class of R by reflection. For each field whose name resolves to a resource in
 * the app package, it checks that the number stored in R maps back to the same type and entry
 * name. Names that resolve to nothing are skipped.
 */
package com.valvivio.shri_mh_chit;

import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The compiled resources carry the numbers of the committed R.java. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void everyDefinedResourceHasItsRJavaNumber() throws Exception {
        android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                String expected = type.getSimpleName() + "/" + field.getName();
                String pkg = BuildConfig.APPLICATION_ID;
                // A name counts as defined if it resolves as written or with underscores turned to
                // dots, because R flattens dotted style names to underscores; only when both
                // lookups return 0 is it skipped.
                if (res.getIdentifier(field.getName(), type.getSimpleName(), pkg) == 0
                        && res.getIdentifier(field.getName().replace('_', '.'), type.getSimpleName(), pkg) == 0) {
                    continue; // not defined: the name has no resource
                }
                int id = field.getInt(null);
                // The entry name has its dots turned to underscores so that a dotted style name
                // compares equal to its R field name.
                assertEquals(expected, res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id).replace('.', '_'));
                checked++;
            }
        }
        // Requires more than 300 checked fields, so a run in which every lookup fails and
        // everything is skipped cannot pass.
        assertEquals(true, checked > 300);
    }
}
