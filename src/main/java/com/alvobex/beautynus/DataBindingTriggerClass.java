/*
 * Marker class whose only content is the androidx BindingBuildInfo annotation.
 */
package com.alvobex.beautynus;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
