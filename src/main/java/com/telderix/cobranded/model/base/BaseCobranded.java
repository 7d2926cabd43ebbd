/*
 * Declares an empty class with no fields or behaviour of its own.
 */
package com.telderix.cobranded.model.base;

public class BaseCobranded {
}
