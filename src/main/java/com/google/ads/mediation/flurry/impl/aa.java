/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.google.ads.mediation.flurry.impl;

class aa
{
}
