package com.syvara.framework.mobile.common.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.crypto.Cipher;

import org.junit.Test;

/** What the app encrypts with the server's public key, the server's private key decrypts. */
public class SyvaraSecurityTest {

  @Test
  public void multiBlockRoundTripWithTheJdk() throws Exception {
    KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
    generator.initialize(1024);
    KeyPair pair = generator.generateKeyPair();
    String publicKey = Base64.getEncoder().encodeToString(pair.getPublic().getEncoded());
    StringBuilder json = new StringBuilder("{\"phone\":\"13800000000\",\"note\":\"");
    for (int i = 0; i < 40; i++) {
      json.append("登录");
    }
    String plain = json.append("\"}").toString();

    String encrypted = SyvaraSecurity.encryptByPublicKey(plain, publicKey);

    assertFalse(encrypted.contains("\n"));
    byte[] cipherBytes = Base64.getDecoder().decode(encrypted);
    // 273 UTF-8 bytes in blocks of 128 - 11 = 117 give three 128-byte blocks.
    assertEquals(3 * 128, cipherBytes.length);
    Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
    cipher.init(Cipher.DECRYPT_MODE, pair.getPrivate());
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    for (int offset = 0; offset < cipherBytes.length; offset += 128) {
      out.write(cipher.doFinal(cipherBytes, offset, 128));
    }
    assertEquals(plain, new String(out.toByteArray(), StandardCharsets.UTF_8));
  }
}
