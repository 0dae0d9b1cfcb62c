package cache.key;

import j4.f;

import java.security.MessageDigest;

/**
 * Adds no bytes to the digest; EMPTY is a shared instance.
 */
public final class EmptySignature implements f {
	public EmptySignature() {

	}

	@Override
	public void a(final MessageDigest messageDigest) {
		// Explicit no-op.
	}

	@Override
	public String toString() {
		return "EmptySignature";
	}

	public static final EmptySignature EMPTY = new EmptySignature();
}
