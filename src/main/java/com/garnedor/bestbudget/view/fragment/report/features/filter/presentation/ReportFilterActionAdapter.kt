/*
 * Maps a no-argument callback to a filter event: kind 0 resets, 1 navigates up, and any other
 * value applies the filter.
 */
package com.garnedor.bestbudget.view.fragment.report.features.filter.presentation

// kind selects which parameterless filter event is sent
internal class ReportFilterActionAdapter(
    val onEvent: (ReportFilterUiEvent) -> Unit,
    val kind: Int,
) : Function0<Unit> {
	override fun invoke() {
		when (kind) {
			0 -> onEvent(ReportFilterUiEvent.ResetFilter)
			1 -> onEvent(ReportFilterUiEvent.NavigateUp)
			else -> onEvent(ReportFilterUiEvent.ApplyFilter)
		}  
	}


}
