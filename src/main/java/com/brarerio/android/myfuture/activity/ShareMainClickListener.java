/*
 * Routes clicks on the main share screen through one else-if chain, so only the first matching
 * view id acts. Most buttons call navigate on the activity's dataManager with a flag, and the flag
 * for cancel depends on the user's account type.
 */
package com.brarerio.android.myfuture.activity;

import android.view.View;

import com.brarerio.android.myfuture.R;
import com.brarerio.android.myfuture.service.UserService;

class ShareMainClickListener implements View.OnClickListener    {
    final ActivityTeacherShareMain main;

    ShareMainClickListener(ActivityTeacherShareMain main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        
        if (id == main.previewButton.getId()) {
            main.dataManager.navigate(1, main, null);
        }
        
        else if (id == main.addLinkButton.getId()) {
            main.dataManager.navigate(12, main, null);
        } 
        
        else if (id == main.cancelButton.getId()) {
        	// Enterprise or advanced users, as reported by the UserService singleton, get flag 27,
        	// and all other users get 10.
        	if(UserService.getInstance().isEnterprise() || UserService.getInstance().isAdvanced()){
        		main.dataManager.navigate(27, main, null);
        	}else{
        		main.dataManager.navigate(10, main, null);
        	}
        	
        } 
        
        else if (id == main.publishButton.getId()) {
            // The publish button only loads the clipboard link. submit runs from the title bar's
            // submit button.
            main.loadClipboardLink();
        }
        
        else if (id == R.id.btn_submit) {
            // This is compared against the resource id directly rather than a field of main, since
            // the submit button belongs to the title bar.
            main.submit();
        }
        
        else if (id == main.backView.getId()) {
            main.finish();
        }
    }
}
