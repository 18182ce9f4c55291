/*
 * Checks that MyApplication.setInstallData keeps in the static InstallConversionData the text
 * built from the first attribution map it is given, and ignores a second map passed later in the
 * same process.
 */
package com.meldaNia.meldaNia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void onlyTheFirstConversionOfTheProcessIsRecorded() {
        Map<String, Object> first = new HashMap<>();
        first.put("af_status", "Non-organic");
        first.put("media_source", "push_campaign");
        MyApplication.setInstallData(first);
        Map<String, Object> second = new HashMap<>();
        second.put("af_status", "Organic");
        second.put("media_source", "other_campaign");
        MyApplication.setInstallData(second);

        assertTrue(MyApplication.InstallConversionData.contains("Install Type: Non-organic\nMedia Source: push_campaign\n"));
        // Neither map has an install time entry, so that line of the text reads null.
        assertTrue(MyApplication.InstallConversionData.contains("Install Time(GMT): null\n"));
        assertFalse(MyApplication.InstallConversionData.contains("other_campaign"));
    }
}
