/*
 * Packs data into a self-keyed token: encrypt builds a 15-hex-char key from five random hex chars
 * plus the current epoch second, derives an AES key from the middle of that key's MD5, and hides
 * the key inside the ciphertext hex. Decrypt pulls the key back out, rejects tokens more than five
 * minutes from now, and decrypts.
 */
package cn.com.tallera.common.util;

import cn.hutool.core.util.HexUtil;
import cn.hutool.core.util.RandomUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.symmetric.AES;

public class CustomCryptoUtil {

    public static String encrypt(String data) {
        // 生成 5 个字符的随机字符串
        String key = RandomUtil.randomString("0123456789abcdef", 5);
        // The seconds are hex-padded to 10 chars with zeros, so 255 becomes 00000000ff and the key
        // is 15 chars long, which decrypt relies on.
        key = String.format("%s%10s", key, HexUtil.toHex(System.currentTimeMillis() / 1000L)).replace(" ", "0");
        String indexStr = RandomUtil.randomString("123456789abcde", 1);
        int index = Integer.parseInt(indexStr, 16);
        
        // 用于加密的 AES key
        String shortMd5 = SecureUtil.md5(key).substring(8, 24);
        AES aes = SecureUtil.aes(shortMd5.getBytes());
        
        String encryptHex = aes.encryptHex(data);
        // Layout is cipher[0..index) + key + cipher[index..] + index digit, with index from 1 to
        // 14.
        return String.format("%s%s%s%s", encryptHex.substring(0, index), key, encryptHex.substring(index), indexStr);
    }

    public static String decrypt(String data) {
        if (StrUtil.isBlank(data))
            return null;

        // 取索引值
        int index = Integer.parseInt(data.substring(data.length() - 1), 16);
        String enc = String.format("%s%s", data.substring(0, index), data.substring(index + 15, data.length() - 1));

        // 获取 key
        String key = data.substring(index, index + 15);

        // 校验时间戳
        long timestamp = Long.parseLong(key.substring(5), 16) * 1000;
        if (Math.abs(System.currentTimeMillis() - timestamp) > 1000 * 60 * 5)
            return null;

        // 用于解密的 AES key
        AES aes = SecureUtil.aes(SecureUtil.md5(key).substring(8, 24).getBytes());

        return aes.decryptStr(enc);
    }

}
