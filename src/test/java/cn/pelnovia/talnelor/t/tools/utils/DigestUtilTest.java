/*
 * Writes a small UTF-8 file in a JUnit temporary folder and checks that DigestUtil's file digest
 * equals its string digest of the same text.
 */
package cn.pelnovia.talnelor.t.tools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DigestUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void fileDigestMatchesTheTextDigestAndAMissingFileGivesNull() throws Exception {
        File file = folder.newFile("a.db");
        Files.write(file.toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        // request signs and file checks compare these lowercase hex forms
        assertEquals("900150983cd24fb0d6963f7d28e17f72", DigestUtil.mathMd5("abc", 0));
        assertEquals(DigestUtil.mathMd5("abc", 0), DigestUtil.mathFileMd5(file.getPath(), 0));
        // A File rather than a path string is passed here, and a file that does not exist yields
        // null.
        assertNull(DigestUtil.mathFileMd5(new File(folder.getRoot(), "missing.db"), 0));
    }
}
