/*
 * Declares a public class with no fields, constructors or methods of its own.
 */
package com.elrabex.capability;

public class ArmyProvider {
}
