/*
 * Collects invoice details for an amount passed in the intent. The user picks among up to three
 * invoice kinds with a company or personal title, the entries are checked, and a preview opens
 * carrying an InvoiceInfo. onCreate reads the amount and an InvoiceSetting, shows the allowed
 * kinds and postage choices, then asks the presenter to book the invoice and to load the last
 * successful invoice; later callbacks store invoiceId and prefill the form. The invoiceKind field
 * and the company radio together decide which rows show, which fields are watched, when Next is
 * enabled and what submitInvoice validates. Region names for the mailing address come from a local
 * SQLite database.
 */
package com.talnobex.evcharge.ue.ui.invoice;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talnobex.evcharge.R;
import com.talnobex.evcharge.TTApplication;
import com.talnobex.evcharge.injection.AppComponent;
import com.talnobex.evcharge.injection.AppComponentImpl;
import com.talnobex.evcharge.presenter.InvoicePresenter;
import com.talnobex.evcharge.mvp.view.InvoiceView;
import com.talnobex.evcharge.network.response.data.LastSuccessInvoiceInfoDataResp;
import com.talnobex.evcharge.network.response.data.SubmitInvoiceBookDateResp;
import com.talnobex.evcharge.network.response.entity.InvoiceInfo;
import com.talnobex.evcharge.network.response.entity.InvoiceSetting;
import com.talnobex.evcharge.ui.adapter.InvoiceTypeAdapter;
import com.talnobex.evcharge.ue.ui.ActivityNavigator;
import com.talnobex.evcharge.ue.ui.BaseIIActivity;
import com.talnobex.evcharge.ue.ui.view.InvoiceDialog;
import com.talnobex.evcharge.ue.ui.view.TTToolbar;
import com.talnobex.evcharge.ue.ui.view.pickerview.WheelPickerView;
import com.talnobex.evcharge.util.DialogManager;
import com.talnobex.evcharge.util.ToastHelper;
import com.talnobex.evcharge.util.ViewUtils;

import region.data.model.AreaItem;
import region.data.model.CityItem2;
import region.data.model.InvoiceDbHelper;
import region.data.model.ProvinceItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements InvoiceView so the presenter can report back through hideLoading, showLastInvoice,
 * showAmount and showSubmitResult. The presenter gets this view and context in onCreate and loses
 * them in onDestroy.
 */
public class AddInvoiceActivity extends BaseIIActivity<InvoicePresenter> implements InvoiceView{
    /**
     * Pay modes for postage. Their values match the postage codes submitInvoice sends: 1 when
     * payRadio1 is checked, 2 when payRadio is checked, and 3 when the free-postage threshold is
     * met.
     */
    private static final int PAY_MODE_BALANCE=1;
    private static final int PAY_MODE_FORWARD=2;
    private static final int PAY_MODE_FREE=3;

    private TextView typeText,bankText,accountText,emailText,dataText;

    private TextView titleText,taxText,phoneText,addressText,nameText,remarkText,addressText2,electronicText,callText,registerCallText;
    private TextView amountText,amountText2;
    private Button nextButton;
    private LinearLayout text1Layout,text2Layout,addressCallLayout,typeLayout,
            electronicLayout, paperGeneralLayout, paperSpecialLayout,taxNumberLayout,
            emailLayout,moneyLayout,cityLayout;

    /**
     * Bank tips shown for company titles and for the paper special kind, and hidden for personal
     * titles on the electronic and paper general kinds.
     */
    private TextView accountTips,accountTipsUnused;

    private TextView paperSpecialText, paperGeneralText;
    private View taxView,nameView,addressCallView,text2View;
    private TextView registerAddressText;
    private LinearLayout registerAddressCallLayout;
    private TextView cityText,moneyText;
    private TextWatcher textWatcher;
    private RadioGroup payGroup;
    private RadioButton personalRadio, companyRadio,payRadio1,payRadio;
    private RadioGroup invoiceTypeGroup;
    private InvoiceTypeAdapter adapter;
    private TTToolbar toolbar;
    private WheelPickerView areaPicker;
    /**
     * Invoice amount parsed from the "strActualAmount" extra in onCreate. It is compared with
     * postFreeAmount to decide free postage, and every InvoiceInfo carries it as the invoice
     * account.
     */
    private double actualAmount=0.00;
    /**
     * Last successful invoice info from showLastInvoice. It stays null until that callback; while
     * it is null, submitInvoice sends updateFlag false (unless forceUpdate is 1) and sets no user
     * info id.
     */
    private LastSuccessInvoiceInfoDataResp userInfoResp = null;
    private InvoiceDialog registerDialog;
    private InvoiceDialog tipDialog;
    /**
     * provinces, cities, areas and the three name lists are parallel nested lists filled by
     * initProvinceData. provinces[i], cities[i][j] and areas[i][j][k] share indices with their
     * name lists, so a picker position (i, j, k) reads the same entry in both.
     */
    private ArrayList<ProvinceItem> provinces=new ArrayList<>();
    /**
     * Set to 1 by hideLoading. Once it is 1, every later submit sends updateFlag true whatever the
     * field comparisons found.
     */
    private int forceUpdate=0;
    private ArrayList<ArrayList<CityItem2>> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<AreaItem>>> areas = new ArrayList<>();
    private ArrayList<String> provinceNames = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();
    /**
     * Starts at 0 and is set by the pay group listener. onCreate sets it to PAY_MODE_FREE when the
     * amount reaches the free threshold, and the listener never moves it away from PAY_MODE_FREE.
     * Only PAY_MODE_BALANCE makes Next ask for the balance before submitting.
     */
    private int payMode;
    /**
     * 0 is electronic, 1 is paper general and 2 is paper special, as set by the tab handlers and
     * show methods. submitInvoice maps these to invoice types 1, 2 and 3.
     */
    private int invoiceKind=0;
    private int unusedCount=0;

    private int cityCount=0;
    private int areaCount=0;
    private int provinceCount=0;
    private int cityNameCount=0;
    private int areaNameCount=0;
    /**
     * Filled by showSubmitResult. submitInvoice attaches it only when it is non-empty, so a submit
     * made before that callback carries no invoice id.
     */
    private String invoiceId="";
    /**
     * Flags and threshold copied from InvoiceSetting in onCreate. A postBalance or postForward of
     * 0 hides the matching pay button. A postFree of 1, together with actualAmount at or above
     * postFreeAmount, means free postage.
     */
    private int postForward,postBalance,postFree,postFreeAmount;
    /**
     * Serial numbers from InvoiceSetting. onCreate joins them with commas for submitInvoiceBook,
     * and each InvoiceInfo carries the list itself.
     */
    private List<String> serialNums;
    private InvoiceSetting invoiceSetting;

    /**
     * Reads every province, then each province's cities ordered by name, then each city's areas,
     * and builds the parallel lists that feed a three-level picker. It runs one city query per
     * province and one area query per city, closes each cursor when its loop ends, and closes the
     * database after all levels are read. areaPicker is created here, so this must run before the
     * city row's click can show it.
     */
    private void initProvinceData() {
        areaPicker = new WheelPickerView<>(AddInvoiceActivity.this);
        SQLiteDatabase db = InvoiceDbHelper.openDatabase(getApplication());
        Cursor cursor = db.query("province", null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            int provinceId = cursor.getInt(0);
            String provinceName = cursor.getString(1);
            String provinceCode = cursor.getString(2);
            String provinceSpell = cursor.getString(3);
            ProvinceItem province = new ProvinceItem(provinceId, provinceName, provinceCode, provinceSpell);
            provinces.add(province);
            provinceNames.add(cursor.getString(1));

            Cursor cityCursor = db.query("city", null, "province_id=?", new String[]{provinceId + ""}, null, null, "name");
            ArrayList<CityItem2> tempCities = new ArrayList<>();
            ArrayList<String> tempCityNames = new ArrayList<>();
            ArrayList<ArrayList<AreaItem>> tempAreas = new ArrayList<>();
            ArrayList<ArrayList<String>> tempAreaNames = new ArrayList<>();
            while (cityCursor.moveToNext()) {
                int cityId = cityCursor.getInt(0);
                int cityCode = cityCursor.getInt(1);
                String cityName = cityCursor.getString(2);
                String citySpell = cityCursor.getString(3);
                String cityShortName = cityCursor.getString(4);
                tempCities.add(new CityItem2(cityId, cityCode, cityName, citySpell, cityShortName));
                tempCityNames.add(cityCursor.getString(2));

                // Area rows are read from columns 0, 1, 3 and 4; column 2 is not read.
                Cursor areaCursor = db.query("area", null, "city_id=?", new String[]{cityId + ""}, null, null, null);
                ArrayList<AreaItem> tempAreaList = new ArrayList<>();
                ArrayList<String> tempAreaListNames = new ArrayList<>();
                while (areaCursor.moveToNext()) {
                    int areaId = areaCursor.getInt(0);
                    int areaCode = areaCursor.getInt(1);
                    String areaName = areaCursor.getString(3);
                    String areaShortName = areaCursor.getString(4);
                    tempAreaList.add(new AreaItem(areaId, areaCode, areaName, areaShortName));
                    tempAreaListNames.add(areaCursor.getString(3));
                }
                areaCursor.close();
                // A city with no area rows still gets an empty list here, which keeps the indices
                // aligned; the selection listener turns that case into an empty area name.
                tempAreaNames.add(tempAreaListNames);
                tempAreas.add(tempAreaList);
            }
            cityCursor.close();
            // Added even when a province has no cities, so the outer lists stay index-aligned with
            // provinces.
            cities.add(tempCities);
            cityNames.add(tempCityNames);
            areas.add(tempAreas);
            areaNames.add(tempAreaNames);
        }
        cursor.close();
        db.close();
        areaPicker.setPicker(provinceNames, cityNames,areaNames, true);
        areaPicker.setTitle("选择城市");
        areaPicker.setCyclic(false, false, false);
        // The picker opens at the first province, first city and first area.
        areaPicker.setSelectOptions(0, 0, 0);

        // The indices are positions in the lists built above, and the three names are joined with
        // no separator. For example, position (2, 0, 1) gives the name of provinces[2], then
        // cities[2][0], then areas[2][0][1]. This text replaces cityText, which submitInvoice
        // treats as unpicked while it equals "请选择".
        areaPicker.setOnDateSelectedListener(new WheelPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int provinceId, int cityId, int areaId) {
                String province = provinces.get(provinceId).getName();
                String city = cities.get(provinceId).get(cityId).getName();
                String area = areas.get(provinceId).get(cityId).isEmpty() ? "" : areas.get(provinceId).get(cityId).get(areaId).getName();
                String area0 = province + city + area;
                cityText.setText(area0);
            }
        });
    }
    /**
     * Opens the region picker from the city row. areaPicker is built in initProvinceData, so
     * onCreate calls this method after that one.
     */
    private void bindSelectButton() {
        cityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                areaPicker.show();
            }
        });
    }
    /**
     * The toolbar's back action finishes the activity through finishListener.
     */
    private void initToolbar(){
        toolbar= (TTToolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.apply_invoice_text));
        toolbar.setSupportBack(finishListener);
    }
    /**
     * Binds every view, makes a company title the default with the tax row shown, and wires the
     * title-type, pay and kind-tab listeners. onCreate calls it after finding payRadio and
     * payRadio1, because the pay listener reads both when it fires.
     */
    private void initView(){
        registerAddressCallLayout=findViewById(R.id.invoice_register_address_call_ll);
        registerAddressText=findViewById(R.id.invoice_register_address_text);
        registerCallText=findViewById(R.id.invoice_register_call_text);
        amountText=findViewById(R.id.invoice_amount_text);
        amountText2=findViewById(R.id.invoice_amount_text2);
        accountTips=findViewById(R.id.invoice_bank_tips);
        accountTipsUnused=findViewById(R.id.invoice_account_tips);
        paperSpecialText = (TextView)findViewById(R.id.paper_special_text);
        paperGeneralText = (TextView)findViewById(R.id.paper_general_text);
        electronicText = (TextView)findViewById(R.id.electronic_text);
        titleText=findViewById(R.id.invoice_title_tv);
        taxText=findViewById(R.id.invoice_tax_number_tv);
        addressText2=findViewById(R.id.invoice_address_tv2);
        callText=findViewById(R.id.invoice_call_tv);
        bankText=findViewById(R.id.invoice_bank_tv);
        accountText=findViewById(R.id.invoice_account_tv);
        remarkText=findViewById(R.id.invoice_remark_tv);
        nameText=findViewById(R.id.invoice_name_tv);
        phoneText=findViewById(R.id.invoice_call_tv1);
        addressText=findViewById(R.id.invoice_address_tv);
        emailText=findViewById(R.id.invoice_email_tv);
        nextButton=findViewById(R.id.invoice_btn_next);
        dataText=findViewById(R.id.invoice_data_text);
        dataText.setText(Html.fromHtml("电子发票与纸质发票具有同等法律效力,可支持报销入账,<font color=\"#E82424\"><b>推荐使用电子发票</b></font>"));
        taxView=findViewById(R.id.invoice_tax_number_ll_view);
        personalRadio=findViewById(R.id.invoice_personal_rb);
        companyRadio=findViewById(R.id.invoice_company_rb);
        electronicLayout = (LinearLayout) findViewById(R.id.electronic_general_invoice_ll);
        paperGeneralLayout = (LinearLayout) findViewById(R.id.paper_general_invoice_ll);
        paperSpecialLayout = (LinearLayout) findViewById(R.id.paper_special_invoice_ll);
        taxNumberLayout=findViewById(R.id.invoice_tax_number_ll);
        moneyText=findViewById(R.id.invoice_money_tv);
        text1Layout=findViewById(R.id.invoice_text1_ll);
        text2Layout=findViewById(R.id.invoice_text2_ll);
        moneyLayout=findViewById(R.id.invoice_money_ll);
        text2View=findViewById(R.id.invoice_text2_ll_view);
        addressCallView=findViewById(R.id.invoice_address_call_ll_view);
        nameView=findViewById(R.id.invoice_name_view);
        emailLayout=findViewById(R.id.invoice_email_ll);
        invoiceTypeGroup=findViewById(R.id.invoice_type_rg);
        typeText=findViewById(R.id.invoice_type_tv);
        addressCallLayout=findViewById(R.id.invoice_address_call_ll);
        typeLayout=findViewById(R.id.invoice_type_ll);
        cityText=findViewById(R.id.invoice_city_tv);
        payGroup=findViewById(R.id.invoice_pay_rg);
        // These rows are shown directly because the company radio is checked before the title-type
        // listener is attached, so that listener does not run for this default.
        taxNumberLayout.setVisibility(View.VISIBLE);
        taxView.setVisibility(View.VISIBLE);
        companyRadio.setChecked(true);
        // Switching title type re-attaches watchers for the new set of required fields and
        // re-evaluates Next, then toggles the tax row and bank tips; a personal title hides them.
        invoiceTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton=findViewById(invoiceTypeGroup.getCheckedRadioButtonId());
                if(companyRadio.getId()==checkedId){
                    addTextWatchers();
                    updateNextButtonState();
                    accountTips.setVisibility(View.VISIBLE);
                    accountTipsUnused.setVisibility(View.VISIBLE);
                    taxNumberLayout.setVisibility(View.VISIBLE);
                    taxView.setVisibility(View.VISIBLE);
                }else if(personalRadio.getId()==checkedId){
                    addTextWatchers();
                    updateNextButtonState();
                    accountTips.setVisibility(View.GONE);
                    accountTipsUnused.setVisibility(View.GONE);
                    taxNumberLayout.setVisibility(View.GONE);
                    taxView.setVisibility(View.GONE);
                }
            }
        });
        // Maps the checked pay button to payMode: payRadio to PAY_MODE_FORWARD and payRadio1 to
        // PAY_MODE_BALANCE. Once onCreate has set PAY_MODE_FREE, the choice no longer changes
        // payMode, so Next never asks for the balance in that case.
        payGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton=findViewById(invoiceTypeGroup.getCheckedRadioButtonId());
                if(payRadio.getId()==checkedId){
                    if(payMode!=PAY_MODE_FREE){
                        payMode=PAY_MODE_FORWARD;
                    }
                }else if(payRadio1.getId()==checkedId){

                    if(payMode!=PAY_MODE_FREE){
                        payMode=PAY_MODE_BALANCE;
                    }
                }
            }
        });
        // Each tab click highlights its own tab, then the matching show method sets invoiceKind
        // and rebuilds the visible rows and the Next state.
        electronicLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                selectElectronicTab();
                showElectronicGeneral();
                invoiceKind=0;
            }
        });
        paperGeneralLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPaperGeneralTab();
                showPaperGeneral();
                invoiceKind=1;
            }
        });
        paperSpecialLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                selectPaperSpecialTab();
                showPaperSpecial();
                invoiceKind=2;
            }
        });
        // Shows the money unit followed by String.valueOf of the amount. For example, 12.5 gives
        // "12.5" and 10 gives "10.0".
        moneyText.setText(getString(R.string.money_unit_text)+String.valueOf(actualAmount));
        ViewUtils.setOnEffectiveClick(nextButton,this);
    }
    /**
     * Lays out the electronic kind: the email row and the address and phone rows show, and the
     * type row and registration rows hide. A personal title also hides the tax row and bank tips.
     * A company title leaves the tax row as it was, relying on initView or the title-type listener
     * having shown it. Ends by attaching watchers and recomputing Next for kind 0.
     */
    public void showElectronicGeneral(){
        textWatcher=null;
        invoiceKind=0;
        if(personalRadio.isChecked()){
            accountTips.setVisibility(View.GONE);
            accountTipsUnused.setVisibility(View.GONE);
            taxNumberLayout.setVisibility(View.GONE);
            taxView.setVisibility(View.GONE);
        }else{
            accountTips.setVisibility(View.VISIBLE);
            accountTipsUnused.setVisibility(View.VISIBLE);
        }
        nameView.setVisibility(View.VISIBLE);
        addressCallView.setVisibility(View.VISIBLE);
        invoiceTypeGroup.setVisibility(View.VISIBLE);
        emailLayout.setVisibility(View.VISIBLE);
        typeText.setVisibility(View.GONE);
        registerAddressCallLayout.setVisibility(View.GONE);
        typeLayout.setVisibility(View.GONE);
        emailLayout.setVisibility(View.VISIBLE);
        addressCallLayout.setVisibility(View.VISIBLE);
        addTextWatchers();
        updateNextButtonState();


    }
    /**
     * Lays out the paper special kind, which ignores the title choice. The title radio group
     * hides. The tax, registration and type rows show. The email, name and electronic address and
     * phone rows hide. The bank tips always show here.
     */
    public void showPaperSpecial(){
        textWatcher=null;
        invoiceKind=2;
        accountTips.setVisibility(View.VISIBLE);
        accountTipsUnused.setVisibility(View.VISIBLE);
        nameView.setVisibility(View.GONE);
        addressCallView.setVisibility(View.GONE);
        typeLayout.setVisibility(View.VISIBLE);
        emailLayout.setVisibility(View.GONE);
        addressCallLayout.setVisibility(View.GONE);
        invoiceTypeGroup.setVisibility(View.GONE);
        addressCallLayout.setVisibility(View.GONE);
        typeText.setVisibility(View.VISIBLE);
        registerAddressCallLayout.setVisibility(View.VISIBLE);
        taxNumberLayout.setVisibility(View.VISIBLE);
        taxView.setVisibility(View.VISIBLE);
        addTextWatchers();
        updateNextButtonState();


    }
    /**
     * Lays out the paper general kind: the title radio group and type row show, and the email,
     * registration and electronic address and phone rows hide. As in the electronic layout, a
     * personal title hides the tax row and bank tips.
     */
    public void showPaperGeneral(){
        textWatcher=null;
        invoiceKind=1;
        if(personalRadio.isChecked()){
            accountTips.setVisibility(View.GONE);
            accountTipsUnused.setVisibility(View.GONE);
            taxNumberLayout.setVisibility(View.GONE);
            taxView.setVisibility(View.GONE);
        }else{
            accountTips.setVisibility(View.VISIBLE);
            accountTipsUnused.setVisibility(View.VISIBLE);
        }
        nameView.setVisibility(View.GONE);
        addressCallView.setVisibility(View.GONE);
        typeLayout.setVisibility(View.VISIBLE);
        invoiceTypeGroup.setVisibility(View.VISIBLE);
        emailLayout.setVisibility(View.GONE);
        typeText.setVisibility(View.GONE);
        registerAddressCallLayout.setVisibility(View.GONE);
        addressCallLayout.setVisibility(View.GONE);
        addTextWatchers();
        updateNextButtonState();

    }
    /**
     * Builds a new InvoiceDialog on each call. Confirm calls ActivityNavigator.openRecharge and
     * then dismisses; cancel only dismisses. showAmount calls this when the amount is below 20.
     */
    public void showRegisterDialog(){
        registerDialog=new InvoiceDialog(mContext, R.style.DialogTheme, 1);
        registerDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityNavigator.openRecharge(mContext,null,false,"null","isInvoice");
                registerDialog.dismiss();
            }
        });
        registerDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerDialog.dismiss();
            }
        });
        registerDialog.show();

    }
    /**
     * Reads the form for the current invoiceKind and title type, checks the required fields in
     * order, and stops with a toast at the first failure. Otherwise it builds an InvoiceInfo and
     * opens the preview. The four paths share one shape: paper kinds also need a name, a mobile
     * phone and a street address and compute a postage code, and the special kind also needs a
     * registration address and call. updateFlag marks whether the entries differ from the saved
     * user info.
     */
    public void submitInvoice(){
        InvoiceInfo info=new InvoiceInfo();
        info.setInvoiceAccount(actualAmount);//开票金额
        boolean updateFlag;
        // Electronic kind, invoice type 1. The phone is optional here, but when given it must pass
        // the mobile-number check.
        if (invoiceKind == 0) {
            if(companyRadio.isChecked()){
                String phone=callText.getText().toString();
                if(!TextUtils.isEmpty(phone)){
                    if(!ViewUtils.isMobileNumber(phone)){
                        ToastHelper.show(R.string.account_err_text);
                        return;
                    }
                }
                String title=titleText.getText().toString();
                if(TextUtils.isEmpty(title)){
                    ToastHelper.show(R.string.invoice_title_check_text);
                    return;
                }
                // The tax number goes straight to ViewUtils.isTaxNumber; empty text reaches that
                // check too, with no separate empty check.
                String ratepayerNum = taxText.getText().toString();
                if (!ViewUtils.isTaxNumber(ratepayerNum)) {
                    ToastHelper.show(R.string.invoice_tax_check_text1);
                    return;
                }
                // The address is optional for the electronic kind and is not checked.
                String address=addressText2.getText().toString();
                String bank=bankText.getText().toString();
                if(TextUtils.isEmpty(bank)){
                    ToastHelper.show(R.string.invoice_bank_check_text);
                    return;
                }
                String count=accountText.getText().toString();
                if(TextUtils.isEmpty(count)){
                    ToastHelper.show(R.string.invoice_account_check_text);
                    return;
                }
                String remark=remarkText.getText().toString();
                String email=emailText.getText().toString();
                if(TextUtils.isEmpty(email)){
                    ToastHelper.show(R.string.invoice_email_check_text);
                    return;
                }
                // updateFlag starts from the phone comparison. It then becomes true if any
                // compared field differs from a non-empty saved value, or if a saved value is
                // missing. Only phone and address are skipped when left empty in the form. For
                // example, saved title "A" and entered "B" give true, while all fields equal and
                // all saved give false.
                if(userInfoResp!=null){
                    if (!TextUtils.isEmpty(phone) && userInfoResp.getUserInfo().getPhone() != null && userInfoResp.getUserInfo().getPhone() != "" && !phone.equals(userInfoResp.getUserInfo().getPhone())) {
                        updateFlag = true;
                    } else {
                        updateFlag = false;
                    }
                    if (!TextUtils.isEmpty(address) && userInfoResp.getUserInfo().getAddress() != null && userInfoResp.getUserInfo().getAddress() != "" && !address.equals(userInfoResp.getUserInfo().getAddress())) {
                        updateFlag = true;
                    }
                    if (userInfoResp.getUserInfo().getEmail() != null  && userInfoResp.getUserInfo().getEmail() != "" && !email.equals(userInfoResp.getUserInfo().getEmail())) {
                        updateFlag = true;
                    }
                    if (userInfoResp.getUserInfo().getRatepayerNum() != null  && userInfoResp.getUserInfo().getRatepayerNum() != "" && !ratepayerNum.equals(userInfoResp.getUserInfo().getRatepayerNum())) {
                        updateFlag = true;
                    }
                    if (userInfoResp.getUserInfo().getBankName() != null && userInfoResp.getUserInfo().getBankName() != ""&& !bank.equals(userInfoResp.getUserInfo().getBankName())) {
                        updateFlag = true;
                    }
                    if (userInfoResp.getUserInfo().getBankAccount() != null  && userInfoResp.getUserInfo().getBankAccount() != "" && !count.equals(userInfoResp.getUserInfo().getBankAccount())) {
                        updateFlag = true;
                    }
                    if (userInfoResp.getUserInfo().getInvoiceTitle() != null && userInfoResp.getUserInfo().getInvoiceTitle() != "" && !title.equals(userInfoResp.getUserInfo().getInvoiceTitle())) {
                        updateFlag = true;
                    }
                    // A missing saved email, title, tax number, bank name or bank account forces
                    // updateFlag true, whatever was typed.
                    if(userInfoResp.getUserInfo().getEmail()==null||userInfoResp.getUserInfo().getEmail()==""){
                        updateFlag = true;
                    }
                    if(userInfoResp.getUserInfo().getInvoiceTitle()==null||userInfoResp.getUserInfo().getInvoiceTitle()==""){
                        updateFlag = true;
                    }
                    if(userInfoResp.getUserInfo().getRatepayerNum()==null||userInfoResp.getUserInfo().getRatepayerNum()==""){
                        updateFlag = true;
                    }
                    if(userInfoResp.getUserInfo().getBankName()==null||userInfoResp.getUserInfo().getBankName()==""){
                        updateFlag = true;
                    }
                    if(userInfoResp.getUserInfo().getBankAccount()==null||userInfoResp.getUserInfo().getBankAccount()==""){
                        updateFlag = true;
                    }
                    // The user info id is sent only when last-invoice info has been loaded.
                    info.setUserInfoId(userInfoResp.getUserInfo().getId());
                }else{
                    updateFlag = false;
                }
                // forceUpdate, set by hideLoading, overrides every comparison above.
                if(forceUpdate==1){
                    updateFlag=true;
                }
                if(!invoiceId.equals("")){
                    info.setInvoiceId(invoiceId);
                }
                info.setUpdateFlag(updateFlag);
                // An electronic invoice with a company title sends invoice type 1 and title type
                // 1; the personal branch below sends title type 2.
                info.setInvoiceType(1);
                info.setTitleType(1);
                info.setInvoiceTitle(title);
                info.setRatepayerNum(ratepayerNum);
                info.setInvoiceContent("充电费用");
                info.setBankName(bank);
                info.setBankAccount(count);
                info.setRemark(remark);
                info.setPhone(phone);
                info.setAddress(address);
                info.setEmail(email);
                info.setSerialnums(serialNums);
                // Validation passed. The preview screen receives the built InvoiceInfo, and
                // nothing is sent to the server from this method.
                ActivityNavigator.openInvoicePreview(this,info);
            }else{
                // Personal electronic invoice: only title and email are required, and the phone,
                // if given, must be a mobile number. No tax number is checked or sent. Bank fields
                // and address are sent as typed, possibly empty.
                String title=titleText.getText().toString();
                if(TextUtils.isEmpty(title)){
                    ToastHelper.show(R.string.invoice_title_check_text);
                    return;
                }
                String phone=callText.getText().toString();
                if(!TextUtils.isEmpty(phone)) {
                    if (!ViewUtils.isMobileNumber(phone)) {
                        ToastHelper.show(R.string.account_err_text);
                        return;
                    }
                }
                String address=addressText2.getText().toString();
                String bank=bankText.getText().toString();
                String count=accountText.getText().toString();
                String remark=remarkText.getText().toString();
                String email=emailText.getText().toString();
                if(TextUtils.isEmpty(email)){
                    ToastHelper.show(R.string.invoice_email_check_text);
                    return;
                }
                // Same comparison scheme as the company branch, without the tax number. Here only
                // a missing saved email or title forces an update.
                if(userInfoResp!=null){
                    if (!TextUtils.isEmpty(phone) && userInfoResp.getUserInfo().getPhone() != null && userInfoResp.getUserInfo().getPhone() != "" && !phone.equals(userInfoResp.getUserInfo().getPhone())) {
                        updateFlag = true;
                    } else {
                        updateFlag = false;
                    }
                    if (!TextUtils.isEmpty(address) && userInfoResp.getUserInfo().getAddress() != null  && userInfoResp.getUserInfo().getAddress() != "" && !address.equals(userInfoResp.getUserInfo().getAddress())) {
                        updateFlag = true;
                    }
                    if (userInfoResp.getUserInfo().getEmail() != null  && userInfoResp.getUserInfo().getEmail() != "" && !email.equals(userInfoResp.getUserInfo().getEmail())) {
                        updateFlag = true;
                    }
                    if (userInfoResp.getUserInfo().getBankName() != null  && userInfoResp.getUserInfo().getBankName() != "" && !bank.equals(userInfoResp.getUserInfo().getBankName())) {
                        updateFlag = true;
                    }
                    if (userInfoResp.getUserInfo().getBankAccount() != null  && userInfoResp.getUserInfo().getBankAccount() != ""  && !count.equals(userInfoResp.getUserInfo().getBankAccount())) {
                        updateFlag = true;
                    }
                    if (userInfoResp.getUserInfo().getInvoiceTitle() != null  && userInfoResp.getUserInfo().getInvoiceTitle() != "" && !title.equals(userInfoResp.getUserInfo().getInvoiceTitle())) {
                        updateFlag = true;
                    }
                    if(userInfoResp.getUserInfo().getEmail()==null||userInfoResp.getUserInfo().getEmail()==""){
                        updateFlag = true;
                    }
                    if(userInfoResp.getUserInfo().getInvoiceTitle()==null||userInfoResp.getUserInfo().getInvoiceTitle()==""){
                        updateFlag = true;
                    }
                    info.setUserInfoId(userInfoResp.getUserInfo().getId());
                }else{
                    updateFlag = false;
                }
                if(forceUpdate==1){
                    updateFlag=true;
                }
                info.setUpdateFlag(updateFlag);
                if(!invoiceId.equals("")){
                    info.setInvoiceId(invoiceId);
                }
                info.setInvoiceType(1);
                info.setTitleType(2);
                info.setInvoiceTitle(title);
                info.setInvoiceContent("充电费用");
                info.setBankName(bank);
                info.setBankAccount(count);
                info.setRemark(remark);
                info.setAddress(address);
                info.setPhone(phone);
                info.setEmail(email);
                info.setSerialnums(serialNums);

                ActivityNavigator.openInvoicePreview(this,info);
            }
        } else if (invoiceKind == 1) {
            // Paper general with a company title: invoice type 2, title type 1. Unlike the
            // electronic kind, the name, a mobile phone and a street address are all required
            // along with the company fields.
            if(companyRadio.isChecked()){
                String title=titleText.getText().toString();
                if(TextUtils.isEmpty(title)){
                    ToastHelper.show(R.string.invoice_title_check_text);
                    return;
                }
                String ratepayerNum =taxText.getText().toString();
                if (!ViewUtils.isTaxNumber(ratepayerNum)) {
                    ToastHelper.show(R.string.invoice_tax_check_text1);
                    return;
                }
                String bank=bankText.getText().toString();
                if(TextUtils.isEmpty(bank)){
                    ToastHelper.show(R.string.invoice_bank_check_text);
                    return;
                }
                String account=accountText.getText().toString();
                if(TextUtils.isEmpty(account)){
                    ToastHelper.show(R.string.invoice_account_check_text);
                    return;
                }
                String remark=remarkText.getText().toString();
                String name=nameText.getText().toString();
                if(TextUtils.isEmpty(name)){
                    ToastHelper.show(R.string.invoice_name_check_text);
                    return;
                }
                // Paper kinds read the contact phone from phoneText and the street address from
                // addressText, not callText and addressText2 as the electronic kind does.
                // showLastInvoice fills both pairs with the same saved values.
                String phone=phoneText.getText().toString();
                if(TextUtils.isEmpty(phone)){
                    ToastHelper.show(R.string.invoice_phone_check_text);
                    return;
                }
                if (!ViewUtils.isMobileNumber(phone)) {
                    ToastHelper.show(R.string.account_err_text);
                    return;
                }
                String address=addressText.getText().toString();
                if(TextUtils.isEmpty(address)){
                    ToastHelper.show(R.string.invoice_addres1_check_text);
                    return;
                }
                String city0 = cityText.getText().toString();
                if(address.equals("")&&city0.equals("请选择")){
                    ToastHelper.show(R.string.invoice_addres0_check_text);
                    return;
                }
                // the selected city is prefixed to the street address unless none was picked
                if(!city0.equals("请选择")||address.equals("")){
                    address=city0+address;
                }
                // Postage code is 2 when payRadio is checked and 1 otherwise, replaced by 3 when
                // postFree is 1 and actualAmount reaches postFreeAmount. For example, with
                // postFreeAmount 100, amount 120 gives 3, and amount 80 with payRadio checked
                // gives 2.
                int postage;
                if (payRadio.isChecked()){
                    postage=2;
                }else{
                    postage=1;
                }
                if(actualAmount>=postFreeAmount&&postFree==1){
                    postage=3;
                }
                if(userInfoResp!=null){
                    // Paper branches start updateFlag from the name comparison rather than from
                    // the phone comparison.
                    if (userInfoResp.getUserInfo().getName() != null && userInfoResp.getUserInfo().getName() != "" && !name.equals(userInfoResp.getUserInfo().getName())) {
                        updateFlag = true;
                    } else {
                        updateFlag = false;
                    }
                    if (!TextUtils.isEmpty(phone) && userInfoResp.getUserInfo().getPhone() != null && userInfoResp.getUserInfo().getPhone() != "" && !phone.equals(userInfoResp.getUserInfo().getPhone())) {
                        updateFlag = true;
                    }
                    // The saved address is compared with the picked region text city0, not with
                    // the combined address built above. So saved "X" and city0 "X" count as
                    // unchanged even when the street part was edited.
                    if (!TextUtils.isEmpty(city0) && userInfoResp.getUserInfo().getAddress() != null && userInfoResp.getUserInfo().getAddress() != "" && !city0.equals(userInfoResp.getUserInfo().getAddress())) {
                        updateFlag = true;
                    }
                    if (userInfoResp.getUserInfo().getRatepayerNum() != null  && userInfoResp.getUserInfo().getRatepayerNum() != "" && !ratepayerNum.equals(userInfoResp.getUserInfo().getRatepayerNum())) {
                        updateFlag = true;
                    }
                    if (userInfoResp.getUserInfo().getBankName() != null  && userInfoResp.getUserInfo().getBankName() != "" && !bank.equals(userInfoResp.getUserInfo().getBankName())) {
                        updateFlag = true;
                    }
                    if (userInfoResp.getUserInfo().getBankAccount() != null  && userInfoResp.getUserInfo().getBankAccount() != "" && !account.equals(userInfoResp.getUserInfo().getBankAccount())) {
                        updateFlag = true;
                    }
                    if (userInfoResp.getUserInfo().getInvoiceTitle() != null  && userInfoResp.getUserInfo().getInvoiceTitle() != "" && !title.equals(userInfoResp.getUserInfo().getInvoiceTitle())) {
                        updateFlag = true;
                    }
                    if(userInfoResp.getUserInfo().getName()==null||userInfoResp.getUserInfo().getName()==""){
                        updateFlag = true;
                    }
                    if(userInfoResp.getUserInfo().getPhone()==null||userInfoResp.getUserInfo().getPhone()==""){
                        updateFlag = true;
                    }
                    if(userInfoResp.getUserInfo().getAddress()==null||userInfoResp.getUserInfo().getAddress()==""){
                        updateFlag = true;
                    }
                    if(userInfoResp.getUserInfo().getInvoiceTitle()==null||userInfoResp.getUserInfo().getInvoiceTitle()==""){
                        updateFlag = true;
                    }
                    if(userInfoResp.getUserInfo().getRatepayerNum()==null||userInfoResp.getUserInfo().getRatepayerNum()==""){
                        updateFlag = true;
                    }
                    if(userInfoResp.getUserInfo().getBankName()==null||userInfoResp.getUserInfo().getBankName()==""){
                        updateFlag = true;
                    }
                    if(userInfoResp.getUserInfo().getBankAccount()==null||userInfoResp.getUserInfo().getBankAccount()==""){
                        updateFlag = true;
                    }
                    info.setUserInfoId(userInfoResp.getUserInfo().getId());
                }else {
                    updateFlag = false;
                }
                if(forceUpdate==1){
                    updateFlag=true;
                }
                if(!invoiceId.equals("")){
                    info.setInvoiceId(invoiceId);
                }
                info.setUpdateFlag(updateFlag);
                info.setInvoiceType(2);
                info.setTitleType(1);
                info.setInvoiceTitle(title);
                info.setRatepayerNum(ratepayerNum);
                info.setInvoiceContent("充电费用");
                info.setBankName(bank);
                info.setBankAccount(account);
                info.setRemark(remark);
                info.setAddress(address);
                info.setName(name);
                info.setPhone(phone);
                info.setPostage(postage);
                info.setSerialnums(serialNums);
                ActivityNavigator.openInvoicePreview(this,info);
            }else{
                // Personal paper general: invoice type 2, title type 2. Bank fields are optional
                // and no tax number is sent, but the name, mobile phone and street address are
                // still required.
                String title=titleText.getText().toString();
                if(TextUtils.isEmpty(title)){
                    ToastHelper.show(R.string.invoice_title_check_text);
                    return;
                }
                String bank=bankText.getText().toString();
                String account=accountText.getText().toString();
                String remark=remarkText.getText().toString();
                String name=nameText.getText().toString();
                if(TextUtils.isEmpty(name)){
                    ToastHelper.show(R.string.invoice_name_check_text);
                    return;
                }
                String phone=phoneText.getText().toString();
                if(TextUtils.isEmpty(phone)){
                    ToastHelper.show(R.string.invoice_phone_check_text);
                    return;
                }
                if (!ViewUtils.isMobileNumber(phone)) {
                    ToastHelper.show(R.string.account_err_text);
                    return;
                }
                String address=addressText.getText().toString();
                if(TextUtils.isEmpty(address)){
                    ToastHelper.show(R.string.invoice_addres1_check_text);
                    return;
                }
                String city0 = cityText.getText().toString();
                if(address.equals("")&&city0.equals("请选择")){
                    ToastHelper.show(R.string.invoice_addres0_check_text);
                    return;
                }
                // With city0 "AB" and address "5 Road" this gives "AB5 Road"; with city0 still
                // "请选择", the address is sent as typed.
                if(!city0.equals("请选择")||address.equals("")){
                    address=city0+address;
                }
                int postage;
                if (payRadio.isChecked()){
                    postage=2;
                }else{
                    postage=1;
                }
                if(actualAmount>=postFreeAmount&&postFree==1){
                    postage=3;
                }
                if(userInfoResp!=null){
                    if (userInfoResp.getUserInfo().getName() != null && userInfoResp.getUserInfo().getName() != "" && !name.equals(userInfoResp.getUserInfo().getName())) {
                        updateFlag = true;
                    } else {
                        updateFlag = false;
                    }
                    if (!TextUtils.isEmpty(phone) && userInfoResp.getUserInfo().getPhone() != null && userInfoResp.getUserInfo().getPhone() != "" && !phone.equals(userInfoResp.getUserInfo().getPhone())) {
                        updateFlag = true;
                    }
                    if (!TextUtils.isEmpty(city0) && userInfoResp.getUserInfo().getAddress() != null && userInfoResp.getUserInfo().getAddress() != "" && !city0.equals(userInfoResp.getUserInfo().getAddress())) {
                        updateFlag = true;
                    }
                    if (userInfoResp.getUserInfo().getBankName() != null && userInfoResp.getUserInfo().getBankName() != "" && !bank.equals(userInfoResp.getUserInfo().getBankName())) {
                        updateFlag = true;
                    }
                    if (userInfoResp.getUserInfo().getBankAccount() != null  && userInfoResp.getUserInfo().getBankAccount() != "" && !account.equals(userInfoResp.getUserInfo().getBankAccount())) {
                        updateFlag = true;
                    }
                    if (userInfoResp.getUserInfo().getInvoiceTitle() != null && userInfoResp.getUserInfo().getInvoiceTitle() != "" && !title.equals(userInfoResp.getUserInfo().getInvoiceTitle())) {
                        updateFlag = true;
                    }
                    if(userInfoResp.getUserInfo().getName()==null||userInfoResp.getUserInfo().getName()==""){
                        updateFlag = true;
                    }
                    if(userInfoResp.getUserInfo().getPhone()==null||userInfoResp.getUserInfo().getPhone()==""){
                        updateFlag = true;
                    }
                    if(userInfoResp.getUserInfo().getAddress()==null||userInfoResp.getUserInfo().getAddress()==""){
                        updateFlag = true;
                    }
                    if(userInfoResp.getUserInfo().getInvoiceTitle()==null||userInfoResp.getUserInfo().getInvoiceTitle()==""){
                        updateFlag = true;
                    }
                    info.setUserInfoId(userInfoResp.getUserInfo().getId());
                }else {
                    updateFlag = false;
                }
                if(forceUpdate==1){
                    updateFlag=true;
                }
                if(!invoiceId.equals("")){
                    info.setInvoiceId(invoiceId);
                }
                info.setUpdateFlag(updateFlag);
                info.setInvoiceType(2);
                info.setTitleType(2);
                info.setInvoiceTitle(title);
                info.setInvoiceContent("充电费用");
                info.setBankName(bank);
                info.setBankAccount(account);
                info.setRemark(remark);
                info.setAddress(address);
                info.setName(name);
                info.setPhone(phone);
                info.setSerialnums(serialNums);
                info.setPostage(postage);
                ActivityNavigator.openInvoicePreview(this,info);
            }

        } else if (invoiceKind == 2) {
            // Paper special kind: invoice type 3, always title type 1, since the title radio is
            // hidden for this kind. Every company field is required, plus the registration call
            // and registration address.
            String title=titleText.getText().toString();
            if(TextUtils.isEmpty(title)){
                ToastHelper.show(R.string.invoice_title_check_text);
                return;
            }
            String ratepayerNum =taxText.getText().toString();
            if (!ViewUtils.isTaxNumber(ratepayerNum)) {
                ToastHelper.show(R.string.invoice_tax_check_text1);
                return;
            }
            String bank=bankText.getText().toString();
            String account=accountText.getText().toString();
            String remark=remarkText.getText().toString();
            String name=nameText.getText().toString();
            if(TextUtils.isEmpty(bank)){
                ToastHelper.show(R.string.invoice_bank_check_text);
                return;
            }
            if(TextUtils.isEmpty(account)){
                ToastHelper.show(R.string.invoice_account_check_text);
                return;
            }
            if(TextUtils.isEmpty(name)){
                ToastHelper.show(R.string.invoice_name_check_text);
                return;
            }
            String registerPhone=registerCallText.getText().toString();
            if(TextUtils.isEmpty(registerPhone)){
                ToastHelper.show(R.string.invoice_register_call_check_text1);
                return;
            }else{
                // Length is counted in chars: 33 passes and 34 is rejected. The registration
                // address below uses the same limit.
                if(registerPhone.length()>33){
                    ToastHelper.showText("注册电话请输入少于32个字符");
                    return;
                }
            }
            String phone=phoneText.getText().toString();
            if(TextUtils.isEmpty(phone)){
                ToastHelper.show(R.string.invoice_phone_check_text);
                return;
            }
            if (!ViewUtils.isMobileNumber(phone)) {
                ToastHelper.show(R.string.account_err_text);
                return;
            }
            String registerAddress=registerAddressText.getText().toString();
            if(TextUtils.isEmpty(registerAddress)){
                ToastHelper.show(R.string.invoice_register_address_check_text1);
                return;
            }else{
                if(registerAddress.length()>33){
                    ToastHelper.showText("注册地址请输入少于32个字符");
                    return;
                }
            }
            String address=addressText.getText().toString();
            if(TextUtils.isEmpty(address)){
                ToastHelper.show(R.string.invoice_addres1_check_text);
                return;
            }
            String city0 = cityText.getText().toString();
            if(address.equals("")&&city0.equals("请选择")){
                ToastHelper.show(R.string.invoice_addres0_check_text);
                return;
            }
            if(!city0.equals("请选择")||address.equals("")){
                address=city0+address;
            }
            int postage ;
            if (payRadio.isChecked()){
                postage=2;
            }else{
                postage=1;
            }
            if(actualAmount>=postFreeAmount&&postFree==1){
                postage=3;
            }
            if(userInfoResp!=null){
                // Same comparison scheme as the company paper general branch; the saved address is
                // again compared with city0 alone.
                if (userInfoResp.getUserInfo().getName() != null && userInfoResp.getUserInfo().getName() != "" && !name.equals(userInfoResp.getUserInfo().getName())) {
                    updateFlag = true;
                } else {
                    updateFlag = false;
                }
                if (!TextUtils.isEmpty(phone) && userInfoResp.getUserInfo().getPhone() != null  && userInfoResp.getUserInfo().getPhone() != "" && !phone.equals(userInfoResp.getUserInfo().getPhone())) {
                    updateFlag = true;
                }
                if (!TextUtils.isEmpty(city0) && userInfoResp.getUserInfo().getAddress() != null  && userInfoResp.getUserInfo().getAddress() != "" && !city0.equals(userInfoResp.getUserInfo().getAddress())) {
                    updateFlag = true;
                }
                if (userInfoResp.getUserInfo().getRatepayerNum() != null  && userInfoResp.getUserInfo().getRatepayerNum() != "" && !ratepayerNum.equals(userInfoResp.getUserInfo().getRatepayerNum())) {
                    updateFlag = true;
                }
                if (userInfoResp.getUserInfo().getBankName() != null  && userInfoResp.getUserInfo().getBankName() != "" && !bank.equals(userInfoResp.getUserInfo().getBankName())) {
                    updateFlag = true;
                }
                if (userInfoResp.getUserInfo().getBankAccount() != null  && userInfoResp.getUserInfo().getBankAccount() != "" && !account.equals(userInfoResp.getUserInfo().getBankAccount())) {
                    updateFlag = true;
                }
                if (userInfoResp.getUserInfo().getInvoiceTitle() != null  && userInfoResp.getUserInfo().getInvoiceTitle() != "" && !title.equals(userInfoResp.getUserInfo().getInvoiceTitle())) {
                    updateFlag = true;
                }
                info.setUserInfoId(userInfoResp.getUserInfo().getId());
                if(userInfoResp.getUserInfo().getName()==null||userInfoResp.getUserInfo().getName()==""){
                    updateFlag = true;
                }
                if(userInfoResp.getUserInfo().getPhone()==null||userInfoResp.getUserInfo().getPhone()==""){
                    updateFlag = true;
                }
                if(userInfoResp.getUserInfo().getAddress()==null||userInfoResp.getUserInfo().getAddress()==""){
                    updateFlag = true;
                }
                if(userInfoResp.getUserInfo().getInvoiceTitle()==null||userInfoResp.getUserInfo().getInvoiceTitle()==""){
                    updateFlag = true;
                }
                if(userInfoResp.getUserInfo().getRatepayerNum()==null||userInfoResp.getUserInfo().getRatepayerNum()==""){
                    updateFlag = true;
                }
                if(userInfoResp.getUserInfo().getBankName()==null||userInfoResp.getUserInfo().getBankName()==""){
                    updateFlag = true;
                }
                if(userInfoResp.getUserInfo().getBankAccount()==null||userInfoResp.getUserInfo().getBankAccount()==""){
                    updateFlag = true;
                }
            }else {
                updateFlag = false;
            }
            if(forceUpdate==1){
                updateFlag=true;
            }
            if(!invoiceId.equals("")){
                info.setInvoiceId(invoiceId);
            }
            info.setUpdateFlag(updateFlag);
            info.setInvoiceType(3);
            info.setTitleType(1);
            info.setInvoiceTitle(title);
            info.setRatepayerNum(ratepayerNum);
            info.setInvoiceContent("充电费用");
            info.setBankName(bank);
            info.setBankAccount(account);
            info.setRemark(remark);
            info.setAddress(address);
            info.setRegisterAddress(registerAddress);
            info.setRegisterCall(registerPhone);
            info.setName(name);
            info.setPhone(phone);
            info.setSerialnums(serialNums);
            info.setPostage(postage);
           ActivityNavigator.openInvoicePreview(this,info);

        }

    }
    /**
     * Electronic invoices carry no postage, so Next submits at once. For paper kinds, a balance
     * pay mode asks the presenter for the balance instead of submitting. Any other mode, including
     * free postage and the initial 0, submits directly.
     */
    @Override
    public void onClickEffective(View v) {
        if(v.getId()==R.id.invoice_btn_next){
            if(invoiceKind==0){
                submitInvoice();
            }else {
                if (payMode == PAY_MODE_BALANCE) {
                    mPresenter.queryBalance(TTApplication.getInstance().getLoginUserId());
                } else {
                    submitInvoice();
                }
            }
        }
    }

    /**
     * Precondition: the extras must hold "strActualAmount" as numeric text and "resp" as an
     * InvoiceSetting; parseDouble throws on text that is not a number.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_invoice);
        // The presenter gets its view and context before the two requests sent near the end of
        // this method.
        if(mPresenter!=null){
            mPresenter.setView(this);
            mPresenter.setContext(this);
        }
        // The loading dialog is hidden after a fixed 3 seconds, whenever the presenter requests
        // finish.
        DialogManager.showLoading(mContext, R.string.loading);
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogManager.hideLoading();
            }
        }, 3 * 1000);

        cityLayout=findViewById(R.id.invoice_city_ll);
        Bundle extras=getIntent().getExtras();
        String amount=extras.getString("strActualAmount");
        actualAmount=Double.parseDouble(amount);
        invoiceSetting= (InvoiceSetting) getIntent().getExtras().getSerializable("resp");
        postBalance=invoiceSetting.getIsPostBalance();
        postForward=invoiceSetting .getIsPostForward();
        postFree=invoiceSetting .getIsPostFree();
        postFreeAmount=invoiceSetting .getPostFreeAmount();
        payRadio1=findViewById(R.id.invoice_pay_rb1);
        payRadio=findViewById(R.id.invoice_pay_rb);
        // This check happens before initView attaches the pay listener, so it does not set
        // payMode.
        payRadio.setChecked(true);
        serialNums=invoiceSetting .getSerialnumList();
        String eleInvoice=invoiceSetting .getEleInvoice();//0 不支持 1支持
        // All three kind flags must be non-null, since they are compared with equals below.
        String paperGeneralInvoice=invoiceSetting .getPaperGeneralInvoice();
        String paperSpecialInvoice=invoiceSetting .getPaperSpecialInvoice();
        // The show methods called below use the views bound in initView, so it must run first.
        initToolbar();
        initView();
       // Joins the serial numbers with commas and no trailing comma. For example, [A, B, C] gives
       // "A,B,C", and an empty list leaves "".
       String serialNum="";
        for(int i=0;i<serialNums.size();i++){
            if(i==serialNums.size()-1){
                serialNum+=serialNums.get(i);
                break;
            }
            serialNum+=serialNums.get(i)+",";
        }
        // With balance pay off, only payRadio stays. With forward pay off, only payRadio1 stays
        // and is checked, which runs the pay listener and sets payMode to PAY_MODE_BALANCE. If
        // both flags are 0, the second block wins: payRadio1 shows and is checked.
        if(postBalance==0){
            payRadio1.setVisibility(View.GONE);
            payRadio.setVisibility(View.VISIBLE);
            payRadio.setChecked(true);
            payRadio1.setChecked(false);
        }
        if(postForward==0){
            payRadio.setVisibility(View.GONE);
            payRadio1.setVisibility(View.VISIBLE);
            payRadio1.setChecked(true);
            payRadio.setChecked(false);
        }
       // Below the threshold, the money row and text2 show so postage is paid. At or above it, the
       // money row hides, text1 shows and payMode becomes PAY_MODE_FREE, overriding any mode set
       // above. With postFree off, only the money row shows. For example, with threshold 100,
       // amount 99.9 pays postage, while 100 and 150 ship free.
       if(postFree==1){
            if(actualAmount<postFreeAmount&&actualAmount!=postFreeAmount){
                moneyLayout.setVisibility(View.VISIBLE);
                text1Layout.setVisibility(View.GONE);
                text2Layout.setVisibility(View.VISIBLE);
            }else if(actualAmount>postFreeAmount||actualAmount==postFreeAmount){
                moneyLayout.setVisibility(View.GONE);
                text1Layout.setVisibility(View.VISIBLE);

                payMode=PAY_MODE_FREE;
                text2Layout.setVisibility(View.GONE);
                text2View.setVisibility(View.GONE);
            }
       }else{
           moneyLayout.setVisibility(View.VISIBLE);
           text1Layout.setVisibility(View.GONE);
           text2Layout.setVisibility(View.GONE);
       }
        amountText.setText("开票金额满"+postFreeAmount+"元包邮");
        amountText2.setText("开票金额不足"+postFreeAmount+"元,需支付邮费");
        // Requests booking for the joined serial numbers and the last successful invoice for the
        // logged-in user. showSubmitResult and showLastInvoice take the matching response types.
        mPresenter.submitInvoiceBook(TTApplication.getInstance().getLoginUserId(),serialNum);
        mPresenter.queryLastSuccessInvoice(TTApplication.getInstance().getLoginUserId());
        // Next starts disabled. The show method called below re-enables it in addTextWatchers and
        // then lets updateNextButtonState decide from the fields' current text.
        nextButton.setEnabled(false);
        nextButton.setBackgroundResource(R.drawable.btn_unable);
        if(eleInvoice.equals("0")&&paperGeneralInvoice.equals("0")&&paperSpecialInvoice.equals("0")){
            nextButton.setEnabled(false);
            nextButton.setBackgroundResource(R.drawable.btn_unable);
        }
        // The three blocks run in order and each may call a show method, so the last one that
        // applies sets the kind. For example, with electronic off, general on and special off, the
        // first block shows paper general and the third shows it again. With every kind off, paper
        // general ends up shown. These blocks set the chosen tab's background without clearing the
        // others.
        if(eleInvoice.equals("0")){
            electronicLayout.setEnabled(false);
            if(paperGeneralInvoice.equals("1")){
                paperGeneralLayout.setBackgroundResource(R.drawable.white_sel_bg);
                showPaperGeneral();
            }else{
                paperSpecialLayout.setBackgroundResource(R.drawable.white_sel_bg);
                showPaperSpecial();
            }
            // A disabled tab gets a faded text color, and its click listener no longer fires
            // because the layout is disabled.
            electronicText.setTextColor(ContextCompat.getColor(mContext, R.color.transparent_black));
        }else{
            electronicLayout.setBackgroundResource(R.drawable.white_sel_bg);
            showElectronicGeneral();
        }
        if(paperGeneralInvoice.equals("0")){
            if(eleInvoice.equals("1")){
                electronicLayout.setBackgroundResource(R.drawable.white_sel_bg);
                showElectronicGeneral();
            }else{
                paperSpecialLayout.setBackgroundResource(R.drawable.white_sel_bg);
                showPaperSpecial();
            }
            paperGeneralLayout.setEnabled(false);
            paperGeneralText.setTextColor(ContextCompat.getColor(mContext, R.color.transparent_black));
        }
        if(paperSpecialInvoice.equals("0")){
            if(eleInvoice.equals("1")){
                electronicLayout.setBackgroundResource(R.drawable.white_sel_bg);
                showElectronicGeneral();
            }else{
                paperGeneralLayout.setBackgroundResource(R.drawable.white_sel_bg);
                showPaperGeneral();
            }
            paperSpecialLayout.setEnabled(false);
            paperSpecialText.setTextColor(ContextCompat.getColor(mContext, R.color.transparent_black));
        }
        // The region database is read in full on the main thread before onCreate returns, and the
        // city row only works after this.
        initProvinceData();
        bindSelectButton();



    }

    @Override
    protected boolean supportEventBus() {
        return true;
    }


    @Override
    protected void onDestroy() {
        // Mirrors the attach in onCreate, with the same guard for a missing presenter.
        if(mPresenter!=null){
            mPresenter.setView(null);
            mPresenter.setContext(null);
        }
        super.onDestroy();

    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * As a field initializer, it exists before onCreate passes it to the toolbar.
     */
    private View.OnClickListener finishListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Enables Next, then disables it at the first empty required field for the current kind and
     * title type. It checks presence only; the tax number and mobile formats and the 33-character
     * limits are left to submitInvoice. For example, a company electronic invoice with email,
     * title, tax number and bank name filled but the bank account empty stays disabled.
     */
    public void updateNextButtonState(){
        nextButton.setEnabled(true);
        nextButton.setBackgroundResource(R.drawable.button_bg_selector);
        if(invoiceKind==0&&!companyRadio.isChecked()){
            if(TextUtils.isEmpty(emailText.getText())){
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);
                return;
            }
            if(TextUtils.isEmpty(titleText.getText())){
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);
                return;
            }
        }else if(invoiceKind==0&&companyRadio.isChecked()){
            if(TextUtils.isEmpty(emailText.getText())){
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);
                return;
            }
            if(TextUtils.isEmpty(titleText.getText())){
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);
                return;
            }
            if(TextUtils.isEmpty(taxText.getText())){
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);
                return;
            }
            if(TextUtils.isEmpty(bankText.getText())){
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);
                return;
            }
            if(TextUtils.isEmpty(accountText.getText())){
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);
                return;
            }
        }else if(invoiceKind==1&&!companyRadio.isChecked()){
            if(TextUtils.isEmpty(titleText.getText())){
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);
                return;
            }
            if(TextUtils.isEmpty(nameText.getText())){
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);
                return;
            }

            if(TextUtils.isEmpty(phoneText.getText())){
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);
                return;
            }
            if(TextUtils.isEmpty(addressText.getText())){
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);
                return;
            }
        }else if(invoiceKind==1&&companyRadio.isChecked()){
            if(TextUtils.isEmpty(titleText.getText())){
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);
                return;
            }
            if(TextUtils.isEmpty(nameText.getText())){
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);
                return;
            }
            if(TextUtils.isEmpty(phoneText.getText())){
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);
                return;
            }
            if(TextUtils.isEmpty(addressText.getText())){
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);
                return;
            }
            if(TextUtils.isEmpty(taxText.getText())){
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);
                return;
            }
            if(TextUtils.isEmpty(bankText.getText())){
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);
                return;
            }
            if(TextUtils.isEmpty(accountText.getText())){
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);
                return;
            }

        }else if(invoiceKind==2){
            if(TextUtils.isEmpty(titleText.getText())){
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);
                return;
            }
            if(TextUtils.isEmpty(nameText.getText())){
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);
                return;
            }
            if(TextUtils.isEmpty(phoneText.getText())){
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);
                return;
            }
            if(TextUtils.isEmpty(addressText.getText())){
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);
                return;
            }
            if(TextUtils.isEmpty(taxText.getText())){
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);
                return;
            }
            if(TextUtils.isEmpty(bankText.getText())){
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);
                return;
            }
            if(TextUtils.isEmpty(accountText.getText())){
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);
                return;
            }
            if(TextUtils.isEmpty(registerAddressText.getText())){
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);
                return;
            }
            if(TextUtils.isEmpty(registerCallText.getText())){
                nextButton.setEnabled(false);
                nextButton.setBackgroundResource(R.drawable.btn_unable);
                return;
            }
        }
    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        AppComponentImpl.builder().appComponent(appComponent).build().inject(this);
    }
    /**
     * Highlights one kind tab and resets the other two; onCreate sets tab backgrounds directly
     * instead.
     */
    public void selectElectronicTab() {
        electronicLayout.setBackgroundResource(R.drawable.white_sel_bg);
        paperGeneralLayout.setBackgroundResource(R.drawable.white_bg);
        paperSpecialLayout.setBackgroundResource(R.drawable.white_bg);
    }
    public void selectPaperGeneralTab() {
        electronicLayout.setBackgroundResource(R.drawable.white_bg);
        paperGeneralLayout.setBackgroundResource(R.drawable.white_sel_bg);
        paperSpecialLayout.setBackgroundResource(R.drawable.white_bg);
    }
    public void selectPaperSpecialTab() {
        electronicLayout.setBackgroundResource(R.drawable.white_bg);
        paperGeneralLayout.setBackgroundResource(R.drawable.white_bg);
        paperSpecialLayout.setBackgroundResource(R.drawable.white_sel_bg);
    }

    /**
     * Enables Next, creates a fresh watcher that re-runs updateNextButtonState on each text
     * change, and attaches it to the fields required for the current kind and title type. Callers
     * set invoiceKind first and call updateNextButtonState right after, which gives the real
     * state. Watchers from earlier calls stay on their fields, so a field can hold several. Each
     * runs the same check against the current kind, so the outcome is the same.
     */
    public void addTextWatchers(){
        nextButton.setEnabled(true);
        nextButton.setBackgroundResource(R.drawable.button_bg_selector);
        textWatcher= new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextButtonState();
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        if(invoiceKind==0&&!companyRadio.isChecked()){
            emailText.addTextChangedListener(textWatcher);
            titleText.addTextChangedListener(textWatcher);
        }else if(invoiceKind==0&&companyRadio.isChecked()){
            taxText.addTextChangedListener(textWatcher);
            bankText.addTextChangedListener(textWatcher);
            accountText.addTextChangedListener(textWatcher);
            emailText.addTextChangedListener(textWatcher);
            titleText.addTextChangedListener(textWatcher);
        }else if(invoiceKind==1&&!companyRadio.isChecked()){
            titleText.addTextChangedListener(textWatcher);
            nameText.addTextChangedListener(textWatcher);
            phoneText.addTextChangedListener(textWatcher);
            addressText.addTextChangedListener(textWatcher);
        }else if(invoiceKind==1&&companyRadio.isChecked()){
            taxText.addTextChangedListener(textWatcher);
            bankText.addTextChangedListener(textWatcher);
            accountText.addTextChangedListener(textWatcher);
            titleText.addTextChangedListener(textWatcher);
            nameText.addTextChangedListener(textWatcher);
            phoneText.addTextChangedListener(textWatcher);
            addressText.addTextChangedListener(textWatcher);
        }else if(invoiceKind==2){
            taxText.addTextChangedListener(textWatcher);
            bankText.addTextChangedListener(textWatcher);
            accountText.addTextChangedListener(textWatcher);
            titleText.addTextChangedListener(textWatcher);
            nameText.addTextChangedListener(textWatcher);
            phoneText.addTextChangedListener(textWatcher);
            addressText.addTextChangedListener(textWatcher);
            registerAddressText.addTextChangedListener(textWatcher);
            registerCallText.addTextChangedListener(textWatcher);
        }
    }

    /**
     * Only sets forceUpdate, so every submit after this callback sends updateFlag true. It does
     * not dismiss the loading dialog, which onCreate's timer hides.
     */
    @Override
    public void hideLoading() {
        forceUpdate=1;
    }
    /**
     * Stores the response for submitInvoice's comparisons and fills both contact phone fields and
     * both address fields from the same saved values. The remark comes from the invoice part of
     * the response and the rest from its user info. Setting the text fires any attached watchers,
     * so Next is recomputed as the form fills.
     */
    @Override
    public void showLastInvoice(LastSuccessInvoiceInfoDataResp resp) {
        userInfoResp=resp;
        titleText.setText(resp.getUserInfo().getInvoiceTitle());
        taxText.setText(resp.getUserInfo().getRatepayerNum());
        addressText2.setText(resp.getUserInfo().getAddress());
        callText.setText(resp.getUserInfo().getPhone());
        bankText.setText(resp.getUserInfo().getBankName());
        accountText.setText(resp.getUserInfo().getBankAccount());
        remarkText.setText(resp.getInvoice().getRemark());
        nameText.setText(resp.getUserInfo().getName());
        phoneText.setText(resp.getUserInfo().getPhone());
        addressText.setText(resp.getUserInfo().getAddress());
        emailText.setText(resp.getUserInfo().getEmail());
        registerAddressText.setText(resp.getUserInfo().getRegistAddr());
        registerCallText.setText(resp.getUserInfo().getRegistPhone());
    }

    /**
     * Submits only when the amount is at least 20. Below that, for example at 19.99, it opens the
     * register dialog instead and nothing is submitted.
     */
    @Override
    public void showAmount(Double amount) {
        if(amount<20){
            showRegisterDialog();
        }else{
            submitInvoice();
        }

    }

    /**
     * Keeps the booked invoice id; submitInvoice attaches it to every later InvoiceInfo.
     */
    @Override
    public void showSubmitResult(SubmitInvoiceBookDateResp resp) {
        invoiceId=resp.getInvoiceId();
    }
}
