// Stand-in for the Meta Audience Network SDK, which is not served here: no ad network is reached.
package com.facebook.ads;

public interface Ad {
}
