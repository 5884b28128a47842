// Stand-in for the old AdMob SDK (com.google.ads), which no registry serves: anything that can carry an ad.
package com.google.ads;

public interface Ad {
}
