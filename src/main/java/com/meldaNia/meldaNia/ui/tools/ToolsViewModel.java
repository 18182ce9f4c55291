package com.meldaNia.meldaNia.ui.tools;

import androidx.lifecycle.ViewModel;

/**
 * View model of the tools section; it holds nothing.
 */
public class ToolsViewModel extends ViewModel {
}
