package com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice;

/**
 * A legal notice the user agrees to; its version is stored when agreed.
 */
public interface LegalNotice {
    String getVersion();
}
