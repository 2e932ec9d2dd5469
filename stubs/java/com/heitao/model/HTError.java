/*
 * Stand-in for the sign-in SDK's entity HTError; the stand-in sends it with no fields.
 */
package com.heitao.model;

public class HTError extends HTBaseEntity {
}
