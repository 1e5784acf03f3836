/*
 * Builds TLS socket factories that trust only the supplied X.509 certificates and can also carry
 * client keys loaded from a BKS keystore. loadKeyManagers produces the KeyManager array the
 * two-argument createSslSocketFactory accepts; the one-argument form passes null there. Both
 * methods print and swallow failures and return null.
 */
package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * HTTPS/SSL的证书处理类
 */
public class SslUtil {

	/**
	 * 创建一个SSLSocketFactory
	 * 
	 * @param certificates
	 *            受信任的证书输入流
	 * @return SSLSocketFactory 安全Socket工厂
	 */
	public static SSLSocketFactory createSslSocketFactory(
			InputStream... certificates) {
		return createSslSocketFactory(null, certificates);
	}

	/**
	 * 创建一个SSLSocketFactory
	 * 
	 * @param keyManagers
	 *            客户端密钥管理器，可为null
	 * @param certificates
	 *            受信任的证书输入流
	 * @return SSLSocketFactory 安全Socket工厂
	 */
	public static SSLSocketFactory createSslSocketFactory(
			KeyManager[] keyManagers, InputStream... certificates) {
		try {
			CertificateFactory certificateFactory = CertificateFactory
					.getInstance("X.509");
			KeyStore keyStore = KeyStore.getInstance(KeyStore
					.getDefaultType());
			// load(null) creates an empty in-memory store, so only the given certificates end up
			// trusted.
			keyStore.load(null);

			int index = 0;
			for (InputStream certificate : certificates) {
				// Each certificate gets its position as alias, "0", "1" and so on; each stream is
				// closed once it has been parsed.
				keyStore.setCertificateEntry(Integer.toString(index++),
						certificateFactory.generateCertificate(certificate));

				if (certificate != null) {
					try {
						certificate.close();
					} catch (IOException e) {
					}
				}
			}

			SSLContext sslContext = SSLContext.getInstance("TLS");
			TrustManagerFactory trustManagerFactory = TrustManagerFactory
					.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			trustManagerFactory.init(keyStore);
			sslContext.init(keyManagers,
					trustManagerFactory.getTrustManagers(),
					new SecureRandom());
			return sslContext.getSocketFactory();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any failure, such as a malformed certificate stream, yields null instead of an
		// exception.
		return null;
	}

	/**
	 * 加载证书
	 * 
	 * @param keyStoreStream
	 * @param keyKey
	 * @return 证书
	 */
	public static KeyManager[] loadKeyManagers(InputStream keyStoreStream,
			String keyKey) {
		try {
			KeyStore keyStore = KeyStore.getInstance("BKS");
			// The same keyKey characters unlock both the store and the keys inside it.
			keyStore.load(keyStoreStream, keyKey.toCharArray());
			KeyManagerFactory keyManagerFactory = KeyManagerFactory
					.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			keyManagerFactory.init(keyStore, keyKey.toCharArray());
			return keyManagerFactory.getKeyManagers();
		} catch (KeyStoreException e) {
			e.printStackTrace();
		} catch (UnrecoverableKeyException e) {
			e.printStackTrace();
		} catch (CertificateException e) {
			e.printStackTrace();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return null;
	}
}
