package com.drameto.companion.initial;

import java.io.Serializable;

/**
 * The user's avatar data that the init reply carries as faceJson.
 */
public class FaceComponent implements Serializable {
}
