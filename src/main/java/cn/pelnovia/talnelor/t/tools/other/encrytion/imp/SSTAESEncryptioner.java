/*
 * Encryptioner that delegates both directions to DigestUtil's AES string helpers, using the
 * password fixed at construction. decode needs the same password that encode used.
 */
package cn.pelnovia.talnelor.t.tools.other.encrytion.imp;

import cn.pelnovia.talnelor.t.tools.other.encrytion.SSTEncryptionable;
import cn.pelnovia.talnelor.t.tools.utils.DigestUtil;

/**
 * 描述:AES加密器实现类<br>
 */
public class SSTAESEncryptioner implements SSTEncryptionable.Encryptioner {
    private final String password;

    public SSTAESEncryptioner(String password) {
        this.password = password;
    }

    @Override
    public String encode(String content) {
        return DigestUtil.encodeAESToString(content, password);
    }

    @Override
    public String decode(String content) {
        return DigestUtil.decodeAESToString(content, password);
    }

}
