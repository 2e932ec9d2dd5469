/*
 * Stand-in for the sign-in SDK's signed-in user.
 */
package com.heitao.model;

public class HTUser extends HTBaseEntity {
	public String userId;
	public String token;
	public String platformId;
}
