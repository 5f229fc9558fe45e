// Stand-in for the host's config-centre library: turns the server's key/value config into the config's data.
package com.example.configcenter;

import java.util.Map;

public interface DataParser<T> {
    T parse(Map<String, String> config);
}
