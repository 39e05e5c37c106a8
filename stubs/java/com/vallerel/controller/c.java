/*
 * Stand-in for the gamepad SDK's monitor stub (obfuscated name kept).
 */
package com.vallerel.controller;

final class c extends IControllerMonitor.Stub {
	c(a controller) {
	}
}
