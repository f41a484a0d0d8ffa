package com.brabelor.platform.support.comm.pojo;

/**
 * Stands in for the platform's file transfer chunk: a file name, the chunk's index and its bytes.
 */
public class FileTrans {
    private String C_FileName;
    private int N_Index;
    private byte[] B_FileBytes;

    public String getC_FileName() {
        return C_FileName;
    }

    public void setC_FileName(String fileName) {
        C_FileName = fileName;
    }

    public int getN_Index() {
        return N_Index;
    }

    public void setN_Index(int index) {
        N_Index = index;
    }

    public byte[] getB_FileBytes() {
        return B_FileBytes;
    }

    public void setB_FileBytes(byte[] fileBytes) {
        B_FileBytes = fileBytes;
    }
}
