/* Stand-in for the Audience Network SDK's Ad: the common type of its ads. */
package com.facebook.ads;

/** An Audience Network ad, as passed to listeners. */
public interface Ad {
}
