/*
 * Builds a new PersonalArchivesViewModel with no constructor arguments on each invocation.
 */
package so.ttqv2.ui.chatingservice

import so.ttqv2.ui.chatingservice.viewmodel.PersonalArchivesViewModel

internal object PersonalArchivesViewModelFactory : () -> PersonalArchivesViewModel {

    override fun invoke() = PersonalArchivesViewModel()
}
