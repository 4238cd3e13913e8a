/*
 * Declares an empty class with no members or behaviour.
 */
package com.galrotro.java.tracker

class TrackerAction
