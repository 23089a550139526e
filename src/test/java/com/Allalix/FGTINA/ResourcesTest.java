/*
 * Robolectric tests that check the generated resource id classes against the packaged resources,
 * and check that ad view attributes resolve. The first test walks every nested type of both R
 * classes, checks that each id's name matches its field name, and loads the resource it points to.
 * The second builds an attribute set by hand and reads it back through the AdsAttrs styleable.
 */
package com.Allalix.FGTINA;

import static org.junit.Assert.*;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.TypedValue;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void everyIdNamesItsResource() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        for (Class<?> r : new Class<?>[] {R.class, com.Allalix.FGTINA.resources.R.class}) {
            for (Class<?> type : r.getClasses()) {
                String kind = type.getSimpleName();
                // Styleable fields include int[] index arrays, so getInt on them would throw; they
                // are not resource ids either.
                if (kind.equals("styleable")) continue;
                for (Field f : type.getFields()) {
                    int id = f.getInt(null);
                    // Style fields use underscores where resource names use dots, so field
                    // Theme_IAPTheme must name "com.Allalix.FGTINA:style/Theme.IAPTheme"; ids from
                    // both R classes are expected under this one package.
                    assertEquals("com.Allalix.FGTINA:" + kind + "/" + (kind.equals("style") ? f.getName().replace('_', '.') : f.getName()),
                            res.getResourceName(id));
                    // A style is loaded by applying it to a fresh theme and an attr has no value
                    // to fetch; any other id that does not resolve makes getValue throw and fails
                    // the test.
                    if (kind.equals("style")) res.newTheme().applyStyle(id, true);
                    else if (!kind.equals("attr")) res.getValue(id, new TypedValue(), true);
                }
            }
        }
    }

    @Test
    public void adViewAttributes() {
        TypedArray a = RuntimeEnvironment.getApplication().obtainStyledAttributes(
                Robolectric.buildAttributeSet().addAttribute(R.attr.adSize, "BANNER").addAttribute(R.attr.adUnitId, "unit").build(),
                R.styleable.AdsAttrs);
        assertEquals("BANNER", a.getString(R.styleable.AdsAttrs_adSize));
        assertEquals("unit", a.getString(R.styleable.AdsAttrs_adUnitId));
        // Only adSize and adUnitId were put in the set, so adSizes must stay unset.
        assertFalse(a.hasValue(R.styleable.AdsAttrs_adSizes));
    }
}
