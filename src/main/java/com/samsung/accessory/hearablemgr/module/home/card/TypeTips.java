/*
 * Declares an empty interface with no methods or constants.
 */
package com.samsung.accessory.hearablemgr.module.home.card;

/**
 * Implementing it obliges a class to provide nothing.
 */
public interface TypeTips {}
