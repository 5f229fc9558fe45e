// Stand-in for the host's core error: a core's answer carries one when its request failed.
package com.yymobile.core;

public class CoreError {
}
