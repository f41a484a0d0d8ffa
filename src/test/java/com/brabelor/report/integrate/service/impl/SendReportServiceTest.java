/*
 * Exercises the file writing of SendMailReportService through the SendReportService type: chunked
 * upload into the folder FileStorePathUtil gives for "upload", refusal of a name that climbs out
 * of that folder, and writeFileByByte creating missing parent folders. The read helper loads a
 * stored file back from that same folder, so each check compares what is on disk.
 */
package com.brabelor.report.integrate.service.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.brabelor.framework.api.util.FileStorePathUtil;
import com.brabelor.platform.support.comm.pojo.FileTrans;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;

public class SendReportServiceTest {
    private final SendReportService service = new SendMailReportService();

    /**
     * Sends one chunk per call; its index decides whether the text starts the file or is appended
     * to it.
     */
    private void upload(String name, int index, String text) throws Exception {
        FileTrans chunk = new FileTrans();
        chunk.setC_FileName(name);
        chunk.setN_Index(index);
        chunk.setB_FileBytes(text.getBytes());
        service.upload(chunk, "upload");
    }

    private static String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(new FileStorePathUtil("upload").getFilePath(), name).toPath()));
    }

    @Test
    public void uploadAppendsChunksAndRestartsAtIndexZero() throws Exception {
        upload("sub/a.txt", 0, "one");
        upload("sub/a.txt", 1, "two");
        upload("sub/a.txt", 2, "three");
        assertEquals("onetwothree", read("sub/a.txt"));
        // Index 0 rewrites the file from the start, so "onetwothree" is gone and only "new"
        // remains.
        upload("sub/a.txt", 0, "new");
        assertEquals("new", read("sub/a.txt"));
    }

    @Test
    public void uploadRefusesNameOutsideFolder() throws Exception {
        try {
            upload("../outside.txt", 0, "x");
            fail("a name outside the folder was written");
        } catch (IOException expected) {
            // Besides the IOException, the test checks that no outside.txt appeared in the folder
            // FileStorePathUtil gives for an empty name.
            assertFalse(new File(new FileStorePathUtil("").getFilePath(), "outside.txt").exists());
        }
    }

    @Test
    public void writeFileByByteMakesParentFolders() throws Exception {
        File file = new File(new FileStorePathUtil("write").getFilePath(), "deep/b.bin");
        // The test creates no "deep" folder itself, so this only passes if writeFileByByte makes
        // the missing parents.
        service.writeFileByByte(file, new byte[] {1, 2});
        assertArrayEquals(new byte[] {1, 2}, Files.readAllBytes(file.toPath()));
    }
}
