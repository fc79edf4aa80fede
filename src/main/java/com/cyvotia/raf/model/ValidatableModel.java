package com.cyvotia.raf.model;

/**
 * This interface is used as a helper in classes contains the raf data models.
 * The models themselves have the knowledge of which properties make their data valid.
 * This helper is used for separating validation flow from the mappers and the whole information
 * of what makes a specific model valid is stored with the model itself.
 */
interface ValidatableModel {
    /**
     * Determines if this model contains only valid data
     * @return true if data is valid, otherwise false
     */
    boolean isValid();
}
