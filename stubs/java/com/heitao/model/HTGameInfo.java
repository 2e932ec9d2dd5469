/*
 * Stand-in for the sign-in SDK's game info, given to HTGameProxy.init.
 */
package com.heitao.model;

public class HTGameInfo {
	public enum HTDirection { Landscape }

	public String name;
	public String shortName;
	public HTDirection direction;
}
