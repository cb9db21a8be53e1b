package ir.cyverio.kanape.ui.comment

import androidx.lifecycle.lifecycleScope
import ir.cyverio.kanape.utils.network.DefaultResult
import kotlinx.coroutines.launch

    private fun CommentFragment.setLike(type: String,id:Int,answer: String) {
        lifecycleScope.launch {
            // The fragment is the lifecycle owner, so updates stop reaching this observer once the
            // fragment is destroyed.
            viewModel.setLike(type, id, answer).observe(this@setLike){
                when (it) {
                    is DefaultResult.Success -> {
                        binding.animationSend.gone()
                        binding.imgViewSendComment.visible()
                        // Success only means a response arrived. Codes 200 to 210 inclusive count
                        // as accepted; any other code shows the server's message.
                        if (it.data!!.code >= 200 && it.data.code <= 210) {
                            adapter.notifyDataSetChanged()
                            mAdapter.notifyDataSetChanged()
                            binding.edtTxtInputComment.text.clear()
                            getComment()
                        } else {
                            Config.topToast(it.data.message, Toaster.LENGTH_LONG)
                        }
                    }
                    is DefaultResult.Error -> {
                        getCommonError(it.message!!)
                        binding.animationSend.gone()
                        binding.imgViewSendComment.visible()
                    }
                    is DefaultResult.Progress -> {
                        // Progress shows the animation in place of the send icon. Success and
                        // Error swap them back.
                        binding.animationSend.visible()
                        binding.imgViewSendComment.gone()
                    }
                    else -> {}
                }
            }
        }
    }
