/*
 * Supplies one shared Glide Key instance that adds no bytes to a disk cache digest; getInstance
 * always returns that same object.
 */
package cachekeys;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class EmptySignature implements Key {

  private static final EmptySignature INSTANCE = new EmptySignature();

  private EmptySignature() {}

  public static EmptySignature getInstance() {
    return INSTANCE;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
