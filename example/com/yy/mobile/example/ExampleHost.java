// Stand-in for the host app's start: runs one command against the plug-in under Robolectric and prints what came of it.
package com.yy.mobile.example;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * Usage: [--uid N] action NAME [key=value ...] | route PATH [key=value ...] | js MODULE METHOD JSON
 * (see PluginHost.extras for typed values).
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

    public static void main(String[] args) {
        // Robolectric runs the host in its own class loader: the command goes in through a system property.
        System.setProperty("example.args", String.join("\u0001", args));
        Result result = new JUnitCore().run(ExampleHost.class);
        result.getFailures().forEach(f -> System.out.println("== failed: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        List<String> args = Arrays.asList(System.getProperty("example.args", "action\u0001START_MAIN").split("\u0001"));
        long uid = 0;
        if (args.get(0).equals("--uid")) {
            uid = Long.parseLong(args.get(1));
            args = args.subList(2, args.size());
        }
        PluginHost host = new PluginHost(uid);
        Object result = null;
        switch (args.get(0)) {
            case "action":
                host.action(args.get(1), PluginHost.extras(args.subList(2, args.size())));
                break;
            case "route":
                result = host.route(args.get(1), PluginHost.extras(args.subList(2, args.size())));
                break;
            case "js":
                result = "js returned " + host.js(args.get(1), args.get(2), args.size() > 3 ? args.get(3) : "");
                break;
            default:
                throw new IllegalArgumentException("unknown command " + args.get(0));
        }
        host.report(result);
    }
}
