/*
 * Compares the packaged app's manifest, dumped by aapt from target/app.ap_, and the generated
 * target/R.java against the compiled BuildConfig and R values.
 */
package com.jalvario.SpaceShips;

import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Scanner;
import org.junit.Test;

public class ResourcesTest {
    /**
     * The \A delimiter matches only at input start, so the whole stream comes back as one token.
     */
    private static String text(InputStream in) {
        return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
    }

    private static void assertManifestHas(String attributes, Object... values) throws Exception {
        String manifest = text(new ProcessBuilder("aapt", "dump", "xmltree", "target/app.ap_", "AndroidManifest.xml")
                .start().getInputStream());
        // Expected text is split on commas after formatting, so no value may contain one; each
        // piece is matched as a plain substring.
        for (String attribute : String.format(attributes, values).split(",")) {
            assertTrue(attribute, manifest.contains(attribute));
        }
    }

    @Test
    public void packagedAppDeclaresBuildConfigIdentity() throws Exception {
        // %x prints lowercase hex, so version code 10 is expected as (type 0x10)0xa.
        assertManifestHas("package=\"%s\",versionCode(0x0101021b)=(type 0x10)0x%x,versionName(0x0101021c)=\"%s\"",
                BuildConfig.APPLICATION_ID, BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME);
    }

    @Test
    public void applicationTakesLabelIconBannerAndThemeFromR() throws Exception {
        assertManifestHas("theme(0x01010000)=@0x%x,label(0x01010001)=@0x%x,icon(0x01010002)=@0x%x,banner(0x010103f2)=@0x%x",
                R.style.UnityThemeSelector, R.string.app_name, R.drawable.app_icon, R.drawable.app_banner);
    }

    @Test
    public void everyIdOfRHasItsResourceAtTheSameNumber() throws Exception {
        String built = text(new FileInputStream("target/R.java"));
        for (Class<?> type : R.class.getClasses()) {
            // Keeps the body after "class Name {" up to its first closing brace.
            String fields = built.split("class " + type.getSimpleName() + " \\{")[1].split("}")[0];
            for (Field field : type.getFields()) {
                // A field app_name valued 0x7f0b0001 must appear as int app_name=0x7f0b0001; with
                // no spaces.
                String id = String.format("int %s=0x%x;", field.getName(), field.getInt(null));
                assertTrue(id, fields.contains(id));
            }
        }
    }
}
