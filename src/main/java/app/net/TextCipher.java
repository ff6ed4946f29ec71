/*
 * A two-way pair of string transforms, encrypt and decrypt, each taking and returning text.
 */
package app.net;

public interface TextCipher {
    String encrypt(String content);

    String decrypt(String content);
}
