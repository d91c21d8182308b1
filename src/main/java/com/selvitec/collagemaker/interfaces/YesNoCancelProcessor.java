/*
 * Three argument-free callbacks, one per yes, no or cancel choice, all of which an implementer
 * must supply.
 */
package com.selvitec.collagemaker.interfaces;

public interface YesNoCancelProcessor {

    void onYesClicked();

    void onNoClicked();

    void onCancelClicked();

}
