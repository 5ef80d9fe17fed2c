package cn.pelnovia.talnelor.t.tools.other.encrytion;

/**
 * 描述:可加密接口(所有支持加密的类、实体等，该接口均可以扩展)<br>
 */
public interface SSTEncryptionable {
    /**
     * 加密器
     */
    interface Encryptioner {
        /**
         * 加密事件
         *
         * @param content 加密内容
         * @return 加密后的内容
         */
        String encode(String content);

        /**
         * 解密事件回调
         *
         * @param content 解密内容
         * @return 解密后的内容
         */
        String decode(String content);
    }

    /**
     * 绑定全局加密器
     *
     * @param encryptioner 加密器
     */
    void bindEncryptioner(SSTEncryptionable.Encryptioner encryptioner);

    /**
     * 放弃加密器
     */
    void unBindEncryptioner(SSTEncryptionable.Encryptioner encryptioner);
}
