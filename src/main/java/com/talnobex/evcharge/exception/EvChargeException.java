package com.talnobex.evcharge.exception;

/**
 * 基本Exception
 *
 */
public class EvChargeException extends Exception {

}
