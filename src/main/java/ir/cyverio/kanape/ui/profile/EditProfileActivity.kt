/*
 * Screen for editing the signed-in user's display name, birth date and avatar. getData parses the
 * user passed as JSON in the intent, fillPage copies it into the fields, and the avatar grid is
 * built from a list cached in Hawk. Save checks the name, builds a JSON body and sends it through
 * updateUser. When the server accepts it, getUserData fetches the user again, caches it under
 * "USER_INFO" and closes the screen. onCreate must call getData before fillPage and
 * setAvatarListAdapter, because both read state that getData sets.
 */
package ir.cyverio.kanape.ui.profile

import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.view.Window
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.gson.Gson
import com.orhanobut.hawk.Hawk

import dagger.hilt.android.AndroidEntryPoint

import ir.cyverio.kanape.R
import ir.cyverio.kanape.api.response.BaseResponse
import ir.cyverio.kanape.exception.ApplicationException
import ir.cyverio.kanape.models.body.UserUpdateData
import ir.cyverio.kanape.models.response.AuthUserResponse
import ir.cyverio.kanape.models.response.utility.AvatarResponse
import ir.cyverio.kanape.utils.UtilsMethod
import ir.cyverio.kanape.utils.network.DefaultResult
import ir.cyverio.kanape.utils.network.GsonUtils
import ir.cyverio.kanape.utils.newpersiandatepicker.Listener
import ir.cyverio.kanape.utils.newpersiandatepicker.PersianDatePickerDialog
import ir.cyverio.kanape.utils.newpersiandatepicker.util.PersianCalendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EditProfileActivity : Hilt_EditProfileActivity(EditProfileViewModel::class.java) , AvatarAdapter.OnItemClickListener {

    private lateinit var picker: PersianDatePickerDialog
    private lateinit var initDate: PersianCalendar
    lateinit var authUserResponse : AuthUserResponse
    lateinit var avatar: AvatarResponse
    /**
     * Read from Hawk once, when the activity object is constructed and before onCreate runs, so
     * avatars cached later are not seen by this screen.
     */
    val avatarList: List<AvatarResponse> = Hawk.get<List<AvatarResponse>>("AVATARS")
    lateinit var adapter:AvatarAdapter
    var name: String = ""
    var birthdate: String = ""
    /**
     * The last JSON body built by prepareCodeForValidation, kept so the retry in updateUser can
     * send the same payload again.
     */
    private var body: String = ""

    /**
     * Punctuation plus several escaped Unicode characters that the name field refuses.
     */
    private val blockCharacterSet = "@~#^|\$%&*!()_+-=/.,;'\u06F1\u06F2\u06F3\u06F4\u06F5\u06F6\u06F7\u06F8\u06F9\u06F1\u06F0"

    // Rejects input that matches one of the blocked characters
    private val filter =
        InputFilter { source, start, end, dest, dstart, dend ->
            if (!source.isNullOrBlank() && blockCharacterSet.contains(source.toString())) {
                // Each inserted chunk is checked as a whole against the set: typing "#" or pasting
                // "@~" is found in the set, so returning "" drops the insertion and a toast is
                // shown. Typing "a" is not found, so null keeps the input as typed.
                Toast.makeText(
                    this@EditProfileActivity,
                    "کاراکتر ثبت شده غیر مجاز است.",
                    Toast.LENGTH_SHORT
                ).show()
                ""
            } else null
        }
    /**
     * Called by AvatarAdapter when an avatar is picked; convertDataToString reads this field when
     * the user saves.
     */
    override fun onAvatarListListener(avatar: AvatarResponse) {
        this.avatar = avatar
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come after super.onCreate but before setContentView, since window features cannot
        // be requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        UtilsMethod.hideStatusBar(this@EditProfileActivity)
        setContentView(R.layout.activity_edit_profile)
        UtilsMethod.callEvents(this, "edit_profile")

        val etName: AppCompatEditText = findViewById(R.id.edtUserName)
        etName.filters = arrayOf(filter)

        findViewById<AppCompatTextView>(R.id.toolbar_title).text = "ویرایش اطلاعات"
        UtilsMethod.hideKeyboard(this@EditProfileActivity)
        setOnClickListener()
        // getData must precede fillPage and setAvatarListAdapter: avatar is lateinit, so reading
        // it earlier throws UninitializedPropertyAccessException.
        getData()
        fillPage()
        setAvatarListAdapter()
    }

    private fun setAvatarListAdapter() {
        // The current avatar id is passed along with the cached list, and this activity serves as
        // the click listener that receives onAvatarListListener.
        adapter = AvatarAdapter(avatarList, this, this , avatar.id)
        findViewById<RecyclerView>(R.id.recycler_avatars).adapter = adapter
        // A span count of 2 with HORIZONTAL orientation lays the avatars out in two rows that
        // scroll sideways.
        findViewById<RecyclerView>(R.id.recycler_avatars).layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)

    }

    private fun getData() {
        // toString on a null field yields the text "null", so a user with no birth date leaves
        // birthdate as "null", which fillPage checks for.
        authUserResponse =Gson().fromJson(intent.getStringExtra("USER_OBJECT"),AuthUserResponse::class.java)
        name = authUserResponse.displayName.toString()
        birthdate = authUserResponse.birthDate.toString()
        // Only the id from the user record is wrapped here; convertDataToString later reads that
        // id back.
        avatar = AvatarResponse(authUserResponse.avatar)
    }

    private fun fillPage(){
        // Skips the "null" text produced by getData, so an unset birth date leaves the field empty
        // instead of showing "null".
        if (birthdate != "null"){
            findViewById<AppCompatEditText>(R.id.edtBirthDate).setText(birthdate)
        }
        findViewById<AppCompatEditText>(R.id.edtUserName).setText(name)
    }

    private fun prepareCodeForValidation(name:String ,  birthDate:String)
    {
        body = convertDataToString(name ,  birthDate )

        // Only a synchronous ApplicationException thrown while starting the request is caught
        // here; server and network failures arrive later through the observer in updateUser.
        try {

            updateUser(body)

        } catch (exception: ApplicationException) {

            val errorMessage = exception.message

            UtilsMethod.showErrorSnackBar(errorMessage, findViewById<LinearLayout>(R.id.cnt_root), this@EditProfileActivity)
        }

    }

    private fun convertDataToString(name:String ,  birthDate:String):String{
        // The picker writes dates with slashes, so "1370/03/07" becomes "1370-03-07" before it
        // goes into the body.
        val month = birthDate.replace("/" , "-")
        // The avatar id is serialized as a string, whether it came from getData or from a later
        // click in the grid.
        val avatar = avatar.id.toString()
        val data = UserUpdateData(displayName = name , birthDate = month , avatar = avatar)
        return GsonUtils.toJson(data)
    }

    private fun showDatePicker() {
        initDate = PersianCalendar()
        // The picker opens on 1370/1/1 of the Persian calendar unless the user moves to another
        // date.
        initDate.setPersianDate(1370, 1, 1)
        picker = PersianDatePickerDialog(this)
            .setPositiveButtonString("باشه")
            .setNegativeButton("بیخیال")
            .setTodayButton("امروز")
            .setTodayButtonVisible(true)
            .setMinYear(1300)
            .setInitDate(initDate)
            .setMaxYear(-1)
            .setActionTextColor(Color.GRAY)
            .setTitleType(2)
            .setShowInBottomSheet(true)
            .setListener(object :
                Listener {
                override fun onDateSelected(persianCalendar: PersianCalendar) {
                    // Month and day are zero-padded to two digits: month 3 and day 7 in 1370 give
                    // "1370/03/07", the format that convertDataToString then rewrites with dashes.
                    val persianMonth =
                        if (persianCalendar.persianMonth < 10) "0" + persianCalendar.persianMonth else persianCalendar.persianMonth.toString()
                    val persianDay =
                        if (persianCalendar.persianDay < 10) "0" + persianCalendar.persianDay else persianCalendar.persianDay.toString()
                    birthdate = persianCalendar.persianYear.toString() + "/" +
                            persianMonth + "/" +
                            persianDay

                    // The picker is the only path in this code that writes the birth date field;
                    // the layout handles whether the field can also be typed into.
                    findViewById<AppCompatEditText>(R.id.edtBirthDate).setText(birthdate)
                }

                override fun onDismissed() {

                }
            })
        picker.show()
    }

    internal fun getUserData(){

        // Runs in the activity's own coroutineContext, and the LiveData result is observed with
        // the activity as lifecycle owner.
        CoroutineScope(coroutineContext).launch {

            viewModel.getUserInfo().observe(
                this@EditProfileActivity,
                Observer<DefaultResult<BaseResponse<AuthUserResponse>>> {
                    if (it is DefaultResult.Ok){
                        CoroutineScope(Dispatchers.Main).launch {
                            // A reply with status false still counts as Ok at the transport level,
                            // so the server's message is shown and the screen stays open.
                            if (it.body.status){
                                authUserResponse = it.body.data!!
                                // Caches the fresh user under "USER_INFO" before leaving, so the
                                // screen returned to can read the updated profile from Hawk.
                                Hawk.put("USER_INFO" , authUserResponse)
                                onBackPressed()
                            }else{
                                Toast.makeText(this@EditProfileActivity, it.body.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }else if (it is DefaultResult.Error){
                        CoroutineScope(Dispatchers.Main).launch {
                            // checkError runs only when the error body has a message; with no
                            // message nothing is shown.
                            it.bodyError.message?.let { it1 ->
                                UtilsMethod.checkError(it.response.code() , it1 , this@EditProfileActivity)
                            }

                        }
                    }else if (it is DefaultResult.Exception) {
                        CoroutineScope(Dispatchers.Main).launch {
                            UtilsMethod.showErrorSnackBarWithCallBack(
                                UtilsMethod.checkException(it.exception , this@EditProfileActivity) ,
                                findViewById<LinearLayout>(R.id.cnt_root) , this@EditProfileActivity ,
                                object : UtilsMethod.TryAgainListener {
                                    override fun onClick() {
                                        // Retry starts a fresh request and registers a new
                                        // observer on the new result.
                                        getUserData()
                                    }
                                })
                        }
                    }
                }
            )
        }
    }

    internal fun updateUser(body:String){
        // Each of the three result branches hides this loading indicator again.
        UtilsMethod.showLoading(this@EditProfileActivity)
        CoroutineScope(coroutineContext).launch {

            viewModel.updateUserData(body).observe(
                this@EditProfileActivity,
                Observer<DefaultResult<BaseResponse<Any>>> {
                    if (it is DefaultResult.Ok){
                        CoroutineScope(Dispatchers.Main).launch {
                            UtilsMethod.hideLoading(this@EditProfileActivity)
                            if (it.body.status){
                                Toast.makeText(this@EditProfileActivity, it.body.message, Toast.LENGTH_SHORT).show()
                                // Copies the saved values from the fields into the activity's
                                // state before getUserData reloads the user from the server.
                                name = findViewById<AppCompatEditText>(R.id.edtUserName).text.toString()
                                birthdate = findViewById<AppCompatEditText>(R.id.edtBirthDate).text.toString()
                                getUserData()
                            }else{
                                Toast.makeText(this@EditProfileActivity, it.body.message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }else if (it is DefaultResult.Error){
                        UtilsMethod.hideLoading(this@EditProfileActivity)
                        it.bodyError.message?.let {it1 ->
                            UtilsMethod.checkError(
                                it.response.code(),
                                it1 , this@EditProfileActivity)
                        }
                    }else if (it is DefaultResult.Exception) {
                        UtilsMethod.hideLoading(this@EditProfileActivity)

                        CoroutineScope(Dispatchers.Main).launch {
                            UtilsMethod.showErrorSnackBarWithCallBack(
                                UtilsMethod.checkException(it.exception , this@EditProfileActivity) ,
                                findViewById<LinearLayout>(R.id.cnt_root) , this@EditProfileActivity ,
                                object : UtilsMethod.TryAgainListener {
                                    override fun onClick() {
                                        // Retry resends the body field, the payload built by the
                                        // last prepareCodeForValidation call.
                                        updateUser(body)
                                    }
                                })
                        }
                    }
                }
            )
        }
    }


    private fun setOnClickListener() {

        findViewById<AppCompatButton>(R.id.btnSave).setOnClickListener {
            UtilsMethod.hideKeyboard(this@EditProfileActivity)

            val name = findViewById<AppCompatEditText>(R.id.edtUserName).text.toString()
            val birthDate = findViewById<AppCompatEditText>(R.id.edtBirthDate).text.toString()
            // The check uses the trimmed text, so "  " is rejected with a toast, while the name
            // that is sent keeps its spaces as typed.
            if (findViewById<AppCompatEditText>(R.id.edtUserName).text?.trim().toString()
                    .isNotEmpty()
            ) {
                prepareCodeForValidation(name , birthDate )
            } else {
                UtilsMethod.makeToast(this@EditProfileActivity, "نام انتخابی نباید خالی باشد")
            }

        }

        findViewById<LinearLayout>(R.id.layoutCalender).setOnClickListener {
            // Tapping the calendar row opens the picker, whose selection fills the birth date
            // field.
            showDatePicker()
        }

        findViewById<AppCompatImageView>(R.id.img_view_back).setOnClickListener {
            onBackPressed()
        }
    }


}
