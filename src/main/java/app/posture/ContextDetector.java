package app.posture;

import app.core.service.NeckPostureHelper;

/** The neck posture context detector: holds the helper that receives the detected contexts. */
public class ContextDetector {
    public NeckPostureHelper neckPostureHelper;
}
