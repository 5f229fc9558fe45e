// Stand-in for the host's artist core: nothing of it is called here.
package com.yymobile.core.artist;

public class ArtistCoreImpl implements IArtistCore {
}
