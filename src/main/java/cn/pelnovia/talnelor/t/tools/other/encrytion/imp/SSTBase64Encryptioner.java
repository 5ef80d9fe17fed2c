/*
 * Encryptioner that Base64-encodes the content's bytes and decodes them back into a string. It is
 * an encoding with no key, so anyone can reverse it.
 */
package cn.pelnovia.talnelor.t.tools.other.encrytion.imp;

import android.util.Base64;

import cn.pelnovia.talnelor.t.tools.other.encrytion.SSTEncryptionable;

/**
 * 描述:基于Base64的加密器实现类<br>
 */
public class SSTBase64Encryptioner implements SSTEncryptionable.Encryptioner {

    @Override
    public String encode(String content) {
        // NO_WRAP keeps the output on one line, and decode with DEFAULT reads it back.
        byte[] en_base64 = Base64.encode(content.getBytes(),Base64.NO_WRAP);
        return new String(en_base64);
    }

    @Override
    public String decode(String content) {
        byte[] de_base64 = Base64.decode(content, Base64.DEFAULT);
        return new String(de_base64);
    }

}
