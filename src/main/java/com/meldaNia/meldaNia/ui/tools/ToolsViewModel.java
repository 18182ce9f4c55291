package com.meldaNia.meldaNia.ui.tools;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel of the article screens (idea, notavalible); it holds no data of its own.
 */
public class ToolsViewModel extends ViewModel {
}
