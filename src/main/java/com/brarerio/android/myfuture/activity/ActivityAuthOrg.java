/*
 * Builds the form that authenticates either a school or another organisation, chosen by the
 * "is_school" extra. onCreate must call readIntent before initViews, because initViews uses
 * isSchool to pick the page title and to show either the school autocomplete search (fed from the
 * "schid" lookup table) or a plain name field. The category, level, industry and size pickers each
 * get a listener that holds a fixed label array, and their index fields start at 0. Three service
 * callbacks holding this activity are created with the object, and the type row, extra rows and
 * next-step button start hidden.
 */
package com.brarerio.android.myfuture.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.ServiceCallback;

public class ActivityAuthOrg extends BaseActivity {
    int categoryIndex;
    TextView categoryView;
    EditText contactEdit;
    LinearLayout extraRow;
    /**
     * Built during field initialisation, before the constructor body runs, unlike the other two
     * callbacks.
     */
    private ServiceCallback schoolListener = new AuthOrgCallback(this);
    EditText inputName;
    int industryIndex;
    TextView industryView;
    boolean isSchool;
    int levelIndex;
    /**
     * Set to true in the constructor; a field default alone would leave it false.
     */
    boolean enabled;
    TextView levelView;
    ServiceCallback nextStepListener;
    Button nextStepView;
    Button confirmButton;
    LookupTable schoolPrefs;
    AutoCompleteTextView schoolSearch;
    ServiceCallback saveListener;
    Button searchButton;
    EditText emailEdit;
    EditText phoneEdit;
    EditText addressEdit;
    TextView hiddenLabel;
    LinearLayout typeRow ;
    TextView headerLabel;
    TextView subLabel;
    int sizeIndex;
    TextView sizeView;

    public ActivityAuthOrg() {
        super();
        // The callbacks exist before onCreate, so they can be handed out before any view is looked
        // up.
        this.nextStepListener = new AuthOrgServiceCallback(this);
        this.saveListener = new AuthOrgServiceCallback2(this);
        this.enabled = true;
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Defaults to true when the extras lack the key. With no intent or no extras the
                // field keeps its Java default of false, so the organisation form is shown.
                this.isSchool = bundle.getBoolean("is_school", true);
            }
        }
    }

    @SuppressWarnings("unchecked")
	private void initViews() {

        ((TextView) findViewById(R.id.textViewPageTitle)).setText(this.isSchool ? R.string.auth_school : R.string.auth_org);
        this.inputName = (EditText) this.findViewById(R.id.editTextInputName );
        this.phoneEdit = (EditText) this.findViewById(R.id.editTextPhone );
        this.emailEdit = (EditText) this.findViewById(R.id.editTextEmail);
        this.addressEdit = (EditText) this.findViewById(R.id.editTextAddress);
        this.headerLabel = (TextView)this.findViewById(R.id.textViewSchoolInput);
        this.subLabel = (TextView)this.findViewById(R.id.textViewSubtitle);
        this.categoryView = (TextView)this.findViewById(R.id.textViewCategory );
        this.levelView = (TextView)this.findViewById(R.id.textViewLevel );
        this.industryView = (TextView)this.findViewById(R.id.textViewIndustry );
        this.sizeView = (TextView)this.findViewById(R.id.textViewSize );
        this.contactEdit = (EditText) this.findViewById(R.id.editTextContact );


        // Loaded before the adapter below is built, because the adapter's entries come from this
        // table.
        this.schoolPrefs = ProfileDictionary.getInstance().getTableByName( "schid" );
        this.searchButton= (Button) this.findViewById(R.id.buttonSearchSchool);
        this.hiddenLabel = (TextView)this.findViewById(R.id.textViewHiddenLabel);
        this.hiddenLabel.setVisibility(View.GONE);
        this.typeRow = (LinearLayout) this.findViewById(R.id.layoutOrgTypeContainer);
        this.extraRow = (LinearLayout) this.findViewById(R.id.layoutAuthOrgRows);
        this.nextStepView = (Button) this.findViewById(R.id.buttonAuthOrgNextStep);
        this.schoolSearch = (AutoCompleteTextView) this.findViewById(R.id.editTextSearchName);

        // These three start hidden in both modes; nothing in initViews shows them again.
        this.typeRow.setVisibility(View.GONE);
        this.extraRow.setVisibility(View.GONE);
        this.nextStepView.setVisibility(View.GONE);
        // Schools are picked from suggestions, while organisations type their name freely; only
        // one of the two fields is visible at a time.
        if (this.isSchool) {
            this.schoolSearch.setVisibility(View.VISIBLE);
            this.inputName.setVisibility(View.GONE);
        } else {
            this.schoolSearch.setVisibility(View.GONE);
            this.inputName.setVisibility(View.VISIBLE);
        }
        // The adapter is built in both modes, even though the search field is hidden for
        // organisations.
        ItemAdapter adapter = new ItemAdapter(this, this, this.schoolPrefs.getEntries(this,null ) ,20);
        this.schoolSearch.setAdapter(adapter);
        this.searchButton.setOnClickListener(new AuthOrgCloseClickListener( this));
        ((ImageButton) this.findViewById(R.id.buttonTitleBack)).setOnClickListener(new AuthOrgFinishClickListener( this));
        //category
        this.categoryIndex = 0;
        // The listener gets this array, so each label's position in it is what the picker works
        // from; reordering the array changes which label each position names.
        String[] category={"综合类","理工类","财经类","师范类","医学类","农林类","外语类","政法类","医药类","民族类",
        		"语言类","艺术类","体育类","军事类","其他"};
        this.categoryView.setOnClickListener(new AuthOrgClickListener(this,category));
        //Level
        this.levelIndex = 0;
        String[] school={"985重点大学","211重点大学","本科院校","专科院校","民办院校","培训机构"};
        this.levelView.setOnClickListener(new ShowChoiceDialogListener(this,school));
        //Industry
        this.industryIndex = 0;
        String[] ins={"计算机/互联网/通信","酒店/餐饮/服务","金融/证券/保险","医疗/护理/制药","汽车/交通工具","建筑/建材/房地产"
        		,"快速消费品（食品饮料日化等）","耐用消费品（服饰/纺织/皮革/家具/家电）","商业/服务业/个体经营","文化/广告/传媒"
        		,"娱乐/艺术/设计","律师/法务","教育/培训","公务员/行政/事业单位","生产/工艺/制造","机电/仪表/重工业","交通/运输/物流"
        		,"体育/休闲/旅游","石油/化工/矿产/能源","环保/材料/科研院所","印刷/包装/造纸","农/林/牧/渔","其它"};
        this.industryView.setOnClickListener(new AuthOrgClickListener2(this,ins));
        //size
        this.sizeIndex = 0;
        // Labels for organisation size, ordered from smallest to largest headcount.
        String[] size={"30人以下","30~150人","150~500人","500~1000人","1000~3000人","3000~10000人","10000人以上"};
        this.sizeView.setOnClickListener(new AuthOrgClickListener3(this,size));
        this.confirmButton = (Button)this.findViewById(R.id.buttonConfirm );
        // Confirm and next step get separate listeners; next step is hidden until something else
        // makes it visible.
        this.confirmButton.setOnClickListener(new AuthOrgConfirmClickListener(this));
        this.nextStepView.setOnClickListener(new AuthOrgSubmitClickListener(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_auth_org);
        readIntent();
        initViews();
    }
}
