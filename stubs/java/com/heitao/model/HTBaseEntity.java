/*
 * Stand-in for the sign-in SDK's base of the entities it calls back with.
 */
package com.heitao.model;

public class HTBaseEntity {
}
