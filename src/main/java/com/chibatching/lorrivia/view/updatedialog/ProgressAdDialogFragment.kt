package com.chibatching.lorrivia.view.updatedialog

import com.chibatching.lorrivia.R

import app.ui.binding.FragmentProgressAdDialogBinding

import app.update.UpdateViewModel

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager

import app.ui.handlers.InjectableDialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

@AndroidEntryPoint
internal class ProgressAdDialogFragment : InjectableDialogFragment(), CoroutineScope by MainScope() {

    private var binding: FragmentProgressAdDialogBinding? = null
    private val viewModel by viewModels<UpdateViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = FragmentProgressAdDialogBinding.inflate(LayoutInflater.from(context), null, false)
            .apply {
                lifecycleOwner = this@ProgressAdDialogFragment
                viewModel = this@ProgressAdDialogFragment.viewModel
            }

        val dialog = MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(R.string.update_progress_ad)
            setMessage(null)
            setView(binding?.root)
        }.create()

        // Back press and outside touch cannot close this dialog; only the two collectors of
        // isProgress below close it, when it emits false.
        isCancelable = false

        // Collected only while started, so a false value is acted on once the dialog is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.isProgress.collect {
                if (it.not()) {
                    dismiss()
                }
            }
        }

        // Also collected only while started: a dialog dismissed before it starts stays shown and
        // on the navigation back stack, so an update that has already ended closes it once shown.
        lifecycleScope.launchWhenStarted {
            viewModel.isProgress.collect {
                if (it.not()) {
                    dismiss()
                }
            }
        }

        return dialog
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.adView?.destroy()
        // Cancels coroutines launched on the fragment's own MainScope.
        cancel()
    }
}
