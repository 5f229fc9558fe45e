// Stand-in for the host's artist core (the plug-in only starts it).
package com.yymobile.core.artist;

public interface IArtistCore {
}
