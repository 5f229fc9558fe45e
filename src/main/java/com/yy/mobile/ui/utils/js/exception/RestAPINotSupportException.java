package com.yy.mobile.ui.utils.js.exception;

/**
 * Thrown when a REST-style navigation url names no supported API.
 */
public class RestAPINotSupportException extends Exception {
}
